package unnamed;

import android.view.View;

import com.calmedex.view.NewFunctionTipView;

/**
 * The close button of a new-function tip: tells the tip's callback.
 */
public class CloseButtonClickListener implements View.OnClickListener {
	final NewFunctionTipView tipView;

	public CloseButtonClickListener(NewFunctionTipView tipView) {
		this.tipView = tipView;
	}

	public void onClick(View view) {
		if (tipView.callBack != null) {
			tipView.callBack.onCloseClicked(tipView);
		}
	}
}
