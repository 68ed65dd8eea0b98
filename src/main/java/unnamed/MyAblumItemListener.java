package unnamed;

import com.obrora.ablum.activity.TMyAblumListActivity;

/**
 * My albums' cells: in edit mode a tap checks an album, otherwise it opens it.
 */
public class MyAblumItemListener implements AlbumItemListener {
	final TMyAblumListActivity activity;

	public MyAblumItemListener(TMyAblumListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClicked(AlbumItem item) {
		TMyAblumListActivity.openMyAlbumPage(activity, item);
	}

	@Override
	public boolean isSelectionMode() {
		return TMyAblumListActivity.isEditMode(activity);
	}
}
