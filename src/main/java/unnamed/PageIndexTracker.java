package unnamed;

import com.obrora.ablum.albumpage.TMyAlbumPageActivity;

public class PageIndexTracker implements PageIndexListener {
    final TMyAlbumPageActivity activity;

    private PageIndexTracker(TMyAlbumPageActivity activity) {
        this.activity = activity;
    }

    /**
     * The token is not stored; it only selects this constructor.
     */
    public PageIndexTracker(TMyAlbumPageActivity activity, AlbumPageAccessToken token) {
        this(activity);
    }

    @Override
    public void onPageIndexChanged(int position) {
        if (TMyAlbumPageActivity.getAlbumInfo(this.activity) != null) {
            TMyAlbumPageActivity.setCurrentPageIndex(activity, position);
            int composeIndex = position;
            if (TMyAlbumPageActivity.getAlbumInfo(activity).hasIntro()) {
                composeIndex = position - 1;
            }

            // Only compose pages are editable; the intro (index -1) and anything past the compose
            // count are not. Without an intro, positions map directly to compose pages.
            if (composeIndex < 0) {
                this.activity.setEditable(Boolean.valueOf(false));
            } else if (composeIndex < TMyAlbumPageActivity.getAlbumInfo(activity).getComposeCount()) {
                this.activity.setEditable(Boolean.valueOf(true));
            } else {
                this.activity.setEditable(Boolean.valueOf(false));
            }
        }
    }
}
