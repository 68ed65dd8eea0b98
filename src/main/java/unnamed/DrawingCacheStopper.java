/*
 * Turns off the list's child drawing cache once caching has started, clearing the flag first so
 * later runs do nothing. The cache stays on when PERSISTENT_SCROLLING_CACHE is set, and the list
 * is redrawn unless it is always drawn with cache.
 */
package unnamed;

import com.huewu.pla.lib.internal.PLA_AbsListView;

public class DrawingCacheStopper implements Runnable {
	final PLA_AbsListView listView;

	public DrawingCacheStopper(PLA_AbsListView list) {
		listView = list;
	}

	@Override
	public void run() {
		if (listView.mCachingStarted) {
			listView.mCachingStarted = false;
			listView.setChildrenDrawnWithCacheEnabled(false);
			if ((listView.getPersistentDrawingCache() & PLA_AbsListView.PERSISTENT_SCROLLING_CACHE) == 0) {
				listView.setChildrenDrawingCacheEnabled(false);
			}
			if (!listView.isAlwaysDrawnWithCacheEnabled()) {
				listView.invalidate();
			}
		}
	}
}
