package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.brinedor.comlib.ui.HorizontalListView;

/**
 * Turns the drags of a HorizontalListView into sideways scrolling and its taps into item clicks.
 */
public class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView view;

	public HorizontalListGestureListener(HorizontalListView view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		view.scrollTo(view.getRowScroll() + (int) distanceX);
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		view.tapAt(e.getX());
		return true;
	}
}
