/*
 * Starts the material management screen on top of the template library when the edit button is
 * pressed; no flags or finish call are used, so the library stays on the back stack below it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calmedex.ResourceOnlineLibrary.compose.manage.ManageOnlineLibActivity;
import com.obrora.activity.library.activity.NewMagLibraryActivity;

/**
 * The edit button of the template library: opens material management.
 */
public class EditClickListener implements View.OnClickListener {
	final NewMagLibraryActivity activity;

	public EditClickListener(NewMagLibraryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ManageOnlineLibActivity.class));
	}
}
