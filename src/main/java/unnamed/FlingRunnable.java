package unnamed;

import android.widget.Scroller;

import com.huewu.pla.lib.internal.PLA_AbsListView;

// kinetic scrolling
public class FlingRunnable implements Runnable {
	private int targetY;

	private final Scroller scroller;

	public static void endScroll(FlingRunnable fr){
		fr.resetScrollState();
	}
	final PLA_AbsListView listView;

	public FlingRunnable(PLA_AbsListView lv) {
		listView = lv;
		scroller = new Scroller(lv.getContext());
	}

	public void fling(int initialVelocity) {
		initialVelocity = listView.modifyFlingInitialVelocity(initialVelocity);
		// The scroller starts at 0 for positive velocity and at Integer.MAX_VALUE for negative
		// velocity. Its position then stays inside the 0..MAX_VALUE limits given to fling.
		int initialY = initialVelocity < 0 ? Integer.MAX_VALUE : 0;
		targetY = initialY;

		scroller.fling(0, initialY, 0, initialVelocity, 0, Integer.MAX_VALUE, 0,
				Integer.MAX_VALUE);
		// 4: fling touch mode
		listView.mTouchMode = 4;
		// run re-posts itself each frame for as long as touch mode stays at 4.
		listView.post(this);
	}

	public void smoothScrollBy(int distance, int duration) {
		int initialY = distance < 0 ? Integer.MAX_VALUE : 0;
		targetY = initialY;
		scroller.startScroll(0, initialY, 0, distance, duration);
		listView.mTouchMode = 4;
		listView.post(this);
	}

	/**
	 * Ends a fling or smooth scroll. It reports idle, clears the scrolling cache, drops pending
	 * callbacks, and stops the scroller.
	 */
	private void resetScrollState(){
		targetY = 0;
		// rest touch mode, idle scroll state
		listView.mTouchMode = -1;
		listView.reportScrollStateChange(0);
		// Clear the cache for flinging and reset scroll states.
		listView.clearScrollingCache();
		listView.removeCallbacks(this);

		if (listView.mPositionScroller != null) {
			listView.removeCallbacks(listView.mPositionScroller);
		}

		scroller.forceFinished(true);
	}

	@Override
	public void run() {

		final int touchMode = listView.mTouchMode;

		// Any mode other than 4 makes run do nothing, so changing mTouchMode cancels a posted
		// frame.
		switch (touchMode) {
			case 4: {
			final int itemCount = listView.mItemCount;
			// An empty list or a list with no attached children ends the scroll at once.
			if (itemCount == 0 || listView.getChildCount() == 0) {
				resetScrollState();
				return;
			}
			final Scroller scroller = this.scroller;
			boolean more = scroller.computeScrollOffset();
			final int y = scroller.getCurrY();

			// Flip sign to convert finger direction to list items direction
			// (e.g. finger moving down means list is moving towards the top)
			int delta = targetY - y;

			// Pretend that each frame of a fling scroll is a touch scroll
			if (delta > 0) {
				// List is moving towards the top. Use first view as mMotionPosition
				listView.mMotionPosition = listView.mFirstPosition;
				listView.mMotionViewOriginalTop = listView.getScrollChildTop();

				// Don't fling more than 1 screen
				delta = Math.min(listView.getHeight() - listView.getPaddingBottom()
						- listView.getPaddingTop() - 1, delta);
			} else {
				// List is moving towards the bottom. Use last view as mMotionPosition
				final int offsetToLast = listView.getChildCount() - 1;
				listView.mMotionPosition = listView.mFirstPosition + offsetToLast;

				listView.mMotionViewOriginalTop = listView.getScrollChildBottom();

				// Don't fling more than 1 screen
				delta = Math.max(-(listView.getHeight() - listView.getPaddingBottom()
						- listView.getPaddingTop() - 1), delta);
			}

			// Check to see if we have bumped into the scroll limit
			boolean atEnd = listView.trackMotionScroll(delta, delta);

			// Scrolling continues only while the scroller has more to do and the list has not hit
			// an edge. Moving targetY to y makes the next delta a single frame's step. For
			// example, y going from 0 to 30 gives a delta of -30.
			if (more && !atEnd) {
				listView.invalidate();
				targetY = y;
				listView.post(this);
			} else {
				resetScrollState();
			}
			break;
		}
		}
	}
}
