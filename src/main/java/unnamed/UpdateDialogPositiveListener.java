package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;
import com.brinedor.recommendapp.RecommendHorizontalRecyerView;

/**
 * Agrees to update this app for an entry that needs a newer version: opens the app's store page.
 */
public class UpdateDialogPositiveListener implements DialogInterface.OnClickListener {
	final RecommendHorizontalRecyerView view;

	public UpdateDialogPositiveListener(RecommendHorizontalRecyerView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + view.getContext().getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			view.getContext().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Without any app that handles market links the start fails; the exception goes to
			// Crashlytics and the tap ends quietly.
			Crashlytics.logException(e);
		}
	}
}
