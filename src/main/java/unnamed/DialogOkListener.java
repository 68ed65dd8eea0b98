package unnamed;

import android.content.DialogInterface;

import com.obrora.activity.library.activity.NewMagListActivity;

/**
 * OK of the magazine list's "no network" dialog: closes the list.
 */
public class DialogOkListener implements DialogInterface.OnClickListener {
	final NewMagListActivity activity;

	public DialogOkListener(NewMagListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		NewMagListActivity.finishActivity(activity);
	}
}
