/*
 * On confirm, wipes every key of the photoselector preferences, refreshes the settings list so its
 * rows show the defaults, then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.obrora.activity.SettingActivity;

/**
 * Restores the photo picker's defaults by clearing its "photoselector" preferences.
 */
public class PickPhotoRestoreListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	public PickPhotoRestoreListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Mode 0 is MODE_PRIVATE. commit() writes the file synchronously before the list is
		// refreshed.
		activity.getSharedPreferences("photoselector", 0).edit().clear().commit();
		SettingActivity.getPickPhotoAdapter(activity).notifyDataSetChanged();
		dialog.dismiss();
	}
}
