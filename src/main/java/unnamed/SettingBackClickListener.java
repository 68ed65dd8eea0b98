/*
 * Holds the settings activity and hands each tap, with the tapped view, to backBtnClicked, which
 * decides what going back does.
 */
package unnamed;

import android.view.View;

import com.obrora.activity.SettingActivity;

/**
 * The settings screen's back button.
 */
public class SettingBackClickListener implements View.OnClickListener {
	final SettingActivity activity;

	public SettingBackClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.backBtnClicked(view);
	}
}
