/*
 * Turns gestures from an Android GestureDetector into click actions on one BaseView. A confirmed
 * single tap runs the view's click handling. A long press runs its long-click handling. Double
 * taps, scrolls and flings go to the default listener, which reports them as not consumed.
 */
package unnamed;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalmetro.activity.view.BaseView;

public class BaseViewGestureListener extends
		GestureDetector.SimpleOnGestureListener {

	final BaseView view;

	public BaseViewGestureListener(BaseView view) {
		this.view = view;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		Log.v(view.TAG, view.TAG + " BaseView onSingleTapConfirmed:");
		view.performClick();
		return super.onSingleTapConfirmed(e);
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return super.onDoubleTap(e);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// The long-click action and its log line are skipped entirely when the view is not
		// long-clickable.
		if (!view.isLongClickable())
			return;
		view.performLongClick();
		Log.v(view.TAG, view.TAG + " BaseView onLongPress:");

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onFling(MotionEvent start, MotionEvent end,
			float velocityX, float velocityY) {
		return super.onFling(start, end, velocityX, velocityY);
	}
}
