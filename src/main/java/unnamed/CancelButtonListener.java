package unnamed;

import android.view.View;

import com.obrora.activity.PhotoShareActivity;

/**
 * The share screen's back button: back to the compose screen.
 */
public class CancelButtonListener implements View.OnClickListener {
	final PhotoShareActivity activity;

	public CancelButtonListener(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.backBtnClicked(v);
	}
}
