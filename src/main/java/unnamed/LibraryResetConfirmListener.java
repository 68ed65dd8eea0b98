package unnamed;

import android.content.DialogInterface;

import com.obrora.activity.SettingActivity;

/**
 * Confirms the library reset: the built-in template archives are unpacked again ("unArchive"
 * flags cleared) and the template lists are archived when the settings screen stops.
 */
public class LibraryResetConfirmListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	public LibraryResetConfirmListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		SettingActivity.resetArchivePreferences(activity);
		SettingActivity.setNeedsArchive(activity, true);
		SettingActivity.getLibraryAdapter(activity).notifyDataSetChanged();
		dialog.dismiss();
	}
}
