/*
 * Dismisses only the dialog it was tapped in; no link opens and nothing is logged.
 */
package unnamed;

import android.content.DialogInterface;

import com.brinedor.recommendapp.RecommendHorizontalRecyerView;

/**
 * Puts off updating this app: closes the question.
 */
public class UpdateDialogNegativeListener implements DialogInterface.OnClickListener {
	final RecommendHorizontalRecyerView view;

	public UpdateDialogNegativeListener(RecommendHorizontalRecyerView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
