package unnamed;

import com.calmedex.view.NewFunctionTipView;

/**
 * Told when a new-function tip's try or close button is pressed.
 */
public interface NewFunctionTipCallback {
	void onTryClicked(NewFunctionTipView view);

	void onCloseClicked(NewFunctionTipView view);
}
