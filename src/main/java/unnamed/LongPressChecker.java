/*
 * Runs after a touch-down delay. If the list is still in down mode (0), it moves to tap mode (1),
 * lays out children, presses the touched child and the list, and places the selector on it. A
 * TransitionDrawable selector animates over the long-press timeout when the list is long-clickable
 * and is reset otherwise. Lists that are not long-clickable, or whose data changed, end in mode 2.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewConfiguration;

import com.huewu.pla.lib.internal.PLA_AbsListView;

public final class LongPressChecker implements Runnable{
	final PLA_AbsListView listView;

	public LongPressChecker(PLA_AbsListView list) {
		listView = list;
	}

	@Override
	public void run() {
		// touch modes: 0 down, 1 tap, 2 done waiting
		if (listView.mTouchMode == 0) {
			listView.mTouchMode = 1;
			// The child index is the motion position relative to the first visible position; for
			// example, positions 12 and 10 give child 2.
			final View child = listView.getChildAt(listView.mMotionPosition - listView.mFirstPosition);
			// A missing child, or one with focusable content, leaves the list in tap mode with
			// nothing pressed.
			if (child != null && !child.hasFocusable()) {
				listView.mLayoutMode = 0;
				if (!listView.mDataChanged) {
					listView.layoutChildren();
					child.setPressed(true);
					listView.positionSelector(child);
					listView.setPressed(true);
					final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
					final boolean longClickable = listView.isLongClickable();
					if (listView.mSelector != null) {
						final Drawable d = listView.mSelector.getCurrent();
						if (d != null && d instanceof TransitionDrawable) {
							if (longClickable) {
								((TransitionDrawable) d).startTransition(longPressTimeout);
							} else {
								((TransitionDrawable) d).resetTransition();
							}
						}
					}
					if (!longClickable) {
						listView.mTouchMode = 2;
						return;
					}
				} else {
					listView.mTouchMode = 2;
				}
			}
		}
	}
}
