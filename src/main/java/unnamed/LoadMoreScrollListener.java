/*
 * Asks for more items when scrolling stops with the adapter's last item visible. onScroll records
 * the last visible index. On the idle state, onScrollStateChanged calls onLoadMore and clears the
 * list's loadingMoreComplete flag, so no further request fires until that flag is true again.
 */
package unnamed;

import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.internal.PLA_AbsListView;

public class LoadMoreScrollListener implements ScrollListener {

    final LoadMoreCallback loadMoreCallback;
    final MultiColumnListView listView;
    private int lastVisibleIndex;

    public LoadMoreScrollListener(MultiColumnListView listView, LoadMoreCallback loadMoreCall) {
        this.listView = listView;
        this.loadMoreCallback = loadMoreCall;
        lastVisibleIndex = 0;
    }

    @Override
    public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
        int totalVisibleIndex = listView.getAdapter().getCount() -1;
        // 0: scroll state idle
        if(scrollState == 0){
            // With 20 items the last index is 19, so a load only fires when the recorded last
            // visible index is exactly 19.
            if(lastVisibleIndex == totalVisibleIndex && listView.loadingMoreComplete){
                loadMoreCallback.onLoadMore();
                listView.loadingMoreComplete = false;
            }
        }
    }

    @Override
    public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, a first visible item of 10 with 5 visible gives a last visible index of 14.
        lastVisibleIndex = firstVisibleItem + visibleItemCount -1;
    }
}
