/*
 * Closes the question through the recommendation view first, then views appInfo.adUrl with an
 * ACTION_VIEW intent in whatever app handles that address.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brinedor.recommendapp.RecommendAppInfo;
import com.crashlytics.android.Crashlytics;
import com.brinedor.recommendapp.RecommendHorizontalRecyerView;

/**
 * Agrees to get a recommended app that is not installed: opens its address.
 */
public class SureDialogPositiveListener implements DialogInterface.OnClickListener {
	final RecommendHorizontalRecyerView view;
	final RecommendAppInfo appInfo;

	public SureDialogPositiveListener(RecommendHorizontalRecyerView view, RecommendAppInfo appInfo) {
		this.view = view;
		this.appInfo = appInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.dismissAppSecSureDialog();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.adUrl));
		// The view's context need not be an activity, and starting an activity from a non-activity
		// context requires NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			view.getContext().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// When no installed app can open the address, the error is reported to Crashlytics
			// instead of crashing the tap.
			Crashlytics.logException(e);
		}
	}
}
