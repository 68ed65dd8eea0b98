package unnamed;

import android.view.View;

import com.calmedex.view.NewFunctionTipView;

/**
 * The try button of a new-function tip: tells the tip's callback.
 */
public class TryButtonClickListener implements View.OnClickListener {
	final NewFunctionTipView tipView;

	public TryButtonClickListener(NewFunctionTipView tipView) {
		this.tipView = tipView;
	}

	public void onClick(View view) {
		if (tipView.callBack != null) {
			tipView.callBack.onTryClicked(tipView);
		}
	}
}
