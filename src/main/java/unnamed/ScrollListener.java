/*
 * The callback pair a scrolling list uses to report scroll state changes and the range of visible
 * items.
 */
package unnamed;

import com.huewu.pla.lib.internal.PLA_AbsListView;

public interface ScrollListener {
    void onScrollStateChanged(PLA_AbsListView view, int scrollState);
    void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
