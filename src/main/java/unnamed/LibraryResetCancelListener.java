package unnamed;

import android.content.DialogInterface;

import com.obrora.activity.SettingActivity;

/**
 * Cancel button of a settings confirmation: closes the dialog and changes nothing.
 */
public class LibraryResetCancelListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	public LibraryResetCancelListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
