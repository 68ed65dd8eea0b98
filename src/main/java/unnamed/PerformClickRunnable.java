/*
 * Turns the stored position into an item click with the adapter's item id. It does nothing when
 * the data has changed, when there is no adapter or no items, when the position is -1 or past the
 * adapter count, or when isStillValid from the base class fails.
 */
package unnamed;

import android.view.View;
import android.widget.ListAdapter;

import com.huewu.pla.lib.internal.PLA_AbsListView;

/**
 * Performs the item click for the stored view and position.
 */
public class PerformClickRunnable extends AbsListHelper implements Runnable {
    /**
     * run reads clickedView and position when it executes, not when the task is created.
     */
    public View clickedView;
    public int position;
    final PLA_AbsListView listView;

    private PerformClickRunnable(PLA_AbsListView list) {
        super(list);
        listView = list;
    }

    public PerformClickRunnable(PLA_AbsListView list, PressedStateReset pressedStateReset) {
        this(list);
    }

    @Override
    public void run() {
        if (listView.mDataChanged) {
            return;
        }
        ListAdapter adapter = listView.mAdapter;
        final int motionPosition = position;

        // -1: invalid position
        if (adapter != null && listView.mItemCount > 0 &&
                motionPosition != -1 &&
                motionPosition < adapter.getCount() && isStillValid())
        {
            long id = adapter.getItemId(motionPosition);
            listView.performItemClick(clickedView, motionPosition, id);
        }
    }
}
