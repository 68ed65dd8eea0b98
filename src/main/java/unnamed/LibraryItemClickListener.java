/*
 * Passes a tap on any settings row to the activity's library handler with the tapped row's view;
 * the position and id are not looked at, so every row takes the same path.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.obrora.activity.SettingActivity;

/**
 * The "reset template library" item: asks for confirmation.
 */
public class LibraryItemClickListener implements AdapterView.OnItemClickListener {
	final SettingActivity activity;

	public LibraryItemClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onLibrarySettingClicked(view);
	}
}
