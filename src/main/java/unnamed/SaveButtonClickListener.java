package unnamed;

import android.view.View;

import com.obrora.setting.BackPathActionBarView;

/**
 * The save button of the save-folder action bar: tells the screen's listener.
 */
public class SaveButtonClickListener implements View.OnClickListener {
	final BackPathActionBarView actionBar;

	public SaveButtonClickListener(BackPathActionBarView actionBar) {
		this.actionBar = actionBar;
	}

	public void onClick(View view) {
		if (actionBar.listener != null) {
			actionBar.listener.onSaveButtonClick();
		}
	}
}
