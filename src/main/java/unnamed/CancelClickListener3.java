package unnamed;

import android.view.View;

import com.obrora.activity.SettingActivity;

/**
 * The settings screen's back button.
 */
public class CancelClickListener3 implements View.OnClickListener {
	final SettingActivity activity;

	public CancelClickListener3(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.backBtnClicked(view);
	}
}
