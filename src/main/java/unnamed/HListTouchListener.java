package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brinedor.recommendapp.RecommendHorizontalRecyerView;

/**
 * Keeps a sideways drag in the recommended strip and lets an up-and-down one scroll the page.
 */
public class HListTouchListener implements View.OnTouchListener {
	final RecommendHorizontalRecyerView view;

	public HListTouchListener(RecommendHorizontalRecyerView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.isEnableParentScroll = true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			view.isEnableParentScroll = Math.abs(event.getY() - view.lastY) > Math.abs(event.getX() - view.lastX);
		}
		view.lastX = event.getX();
		view.lastY = event.getY();
		return false;
	}
}
