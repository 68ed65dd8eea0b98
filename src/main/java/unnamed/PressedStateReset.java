/*
 * Clears the pressed state on the view and the list, then posts the click task only when the
 * list's data has not changed. The touch mode is reset whether or not the click is posted.
 */
package unnamed;

import android.view.View;

import com.huewu.pla.lib.internal.PLA_AbsListView;

public class PressedStateReset implements Runnable {
	final PLA_AbsListView listView;
	final View view;
	final PerformClickRunnable task;

	public PressedStateReset(PLA_AbsListView list, View v, PerformClickRunnable t) {
		listView = list;
		view = v;
		task = t;
	}

	@Override
	public void run() {
		view.setPressed(false);
		listView.setPressed(false);
		if (!listView.mDataChanged) {
			listView.post(task);
		}
		// back to rest touch mode
		listView.mTouchMode = -1;
	}
}
