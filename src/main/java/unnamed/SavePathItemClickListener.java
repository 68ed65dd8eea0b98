/*
 * Opens StorePathActivity from the settings list for any clicked row, since the listener ignores
 * the position and id it receives and starts the same screen each time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrora.activity.SettingActivity;
import com.obrora.activity.StorePathActivity;

/**
 * The save-path item: opens the save folder screen.
 */
public class SavePathItemClickListener implements AdapterView.OnItemClickListener {
	final SettingActivity activity;

	public SavePathItemClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, StorePathActivity.class));
	}
}
