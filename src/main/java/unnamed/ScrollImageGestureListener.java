package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import calmedex.sephiroth.android.library.imagezoom.MaskScrollImageViewTouch;

/**
 * Pans the photo of a collage cell with a drag, and turns a tap into a click and a long press
 * into a long click.
 */
public class ScrollImageGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MaskScrollImageViewTouch view;

	public ScrollImageGestureListener(MaskScrollImageViewTouch view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (view.isScrollEnabled())
			view.panBy(-distanceX, -distanceY);
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		view.performClick();
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		view.performLongClick();
	}
}
