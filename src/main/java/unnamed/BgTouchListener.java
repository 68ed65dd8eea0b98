package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calmedex.view.NewFunctionTipView;

/**
 * Keeps touches on a new-function tip's background from reaching the views under it.
 */
public class BgTouchListener implements View.OnTouchListener {
	final NewFunctionTipView tipView;

	public BgTouchListener(NewFunctionTipView tipView) {
		this.tipView = tipView;
	}

	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
