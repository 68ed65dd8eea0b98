/*
 * Switches the page view's layout when its size changes. Wider than tall uses view mode 2 with
 * margins 0.1, 0.05, 0.1, 0.05. Square or taller uses mode 1 with all margins zero.
 */
package unnamed;

import com.obrora.ablum.albumpage.TMyAlbumPageActivity;

public class PageViewModeUpdater implements PageSizeListener {
    final TMyAlbumPageActivity activity;

    private PageViewModeUpdater(TMyAlbumPageActivity activity) {
        this.activity = activity;
    }

    public PageViewModeUpdater(TMyAlbumPageActivity activity, AlbumPageAccessToken token) {
        this(activity);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        if (width > height) {
            TMyAlbumPageActivity.getPageView(activity).setViewMode(2);
            TMyAlbumPageActivity.getPageView(activity).setMargins(0.1F, 0.05F, 0.1F, 0.05F);
        } else {
            TMyAlbumPageActivity.getPageView(activity).setViewMode(1);
            TMyAlbumPageActivity.getPageView(activity).setMargins(0.0F, 0.0F, 0.0F, 0.0F);
        }

    }
}
