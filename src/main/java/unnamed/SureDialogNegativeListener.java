/*
 * Closing goes through the recommendation view rather than the dialog passed in, and the log call
 * asks StatsManager for the analytics agent of the view's context, recording "RecommendApp_Dlg"
 * with the app's resId as text and "canceldlg".
 */
package unnamed;

import android.content.DialogInterface;

import com.brinedor.recommendapp.RecommendAppInfo;
import com.brinedor.recommendapp.RecommendHorizontalRecyerView;

/**
 * Declines a recommended app that is not installed: closes the question and logs it.
 */
public class SureDialogNegativeListener implements DialogInterface.OnClickListener {
	final RecommendHorizontalRecyerView view;
	final RecommendAppInfo appInfo;

	public SureDialogNegativeListener(RecommendHorizontalRecyerView view, RecommendAppInfo appInfo) {
		this.view = view;
		this.appInfo = appInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.dismissAppSecSureDialog();
		StatsManager.getInstance().getAgent(view.getContext()).logEventWithExtra(view.getContext(), "RecommendApp_Dlg",
				String.valueOf(appInfo.resId), "canceldlg");
	}
}
