package unnamed;

import android.content.DialogInterface;

import com.obrora.activity.SettingActivity;

/**
 * Cancel button of a settings confirmation: closes the dialog and changes nothing.
 */
public class PickPhotoCancelListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	public PickPhotoCancelListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
