package unnamed;

import android.view.View;

import com.obrora.setting.BackPathActionBarView;

/**
 * The back button of the save-folder action bar: tells the screen's listener.
 */
public class BackTopLayerClickListener implements View.OnClickListener {
	final BackPathActionBarView actionBar;

	public BackTopLayerClickListener(BackPathActionBarView actionBar) {
		this.actionBar = actionBar;
	}

	public void onClick(View view) {
		if (actionBar.listener != null) {
			actionBar.listener.onBackTopLayer();
		}
	}
}
