package unnamed;

import com.obrora.ablum.albumpage.TAlbumPageActivity;

/**
 * Fits an album being made to its view: two-page mode with margins when wider than tall, one page
 * without margins otherwise.
 */
public class SizeChangedObserver implements PageSizeListener {
	final TAlbumPageActivity activity;

	public SizeChangedObserver(TAlbumPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSizeChanged(int width, int height) {
		if (width > height) {
			TAlbumPageActivity.getPageView(activity).setViewMode(2);
			TAlbumPageActivity.getPageView(activity).setMargins(0.1F, 0.05F, 0.1F, 0.05F);
		} else {
			TAlbumPageActivity.getPageView(activity).setViewMode(1);
			TAlbumPageActivity.getPageView(activity).setMargins(0.0F, 0.0F, 0.0F, 0.0F);
		}
	}
}
