package unnamed;

import android.view.View;

import com.obrora.ablum.albumpage.TAlbumPageActivity;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * Page turns of an album being made: a page with photo masks shows the edit button (and once the
 * photo tip), the last page turns the next button into save.
 */
public class PageChangedObserver implements PageIndexListener {
	final TAlbumPageActivity activity;

	public PageChangedObserver(TAlbumPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageIndexChanged(int position) {
		AlbumInfo info = TAlbumPageActivity.getAlbumInfo(activity);
		if (info == null) {
			return;
		}
		int composeIndex = info.hasIntro() ? position - 1 : position;
		TAlbumPageActivity.setCurrentIndex(activity, position, composeIndex < 0 ? null : info.getComposeInfo(composeIndex));
		boolean editable = composeIndex >= 0 && composeIndex < info.getComposeCount();
		TAlbumPageActivity.getEditButton(activity).setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
		if (editable) {
			TAlbumPageActivity.showPhotoMaskTip(activity);
		}
		TAlbumPageActivity.getSaveText(activity).setText(
				position >= info.getPageTotal() - 1 ? R.string.album_save : R.string.next_page);
	}
}
