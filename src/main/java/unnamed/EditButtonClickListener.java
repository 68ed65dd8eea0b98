package unnamed;

import android.view.View;

import com.obrora.ablum.albumpage.TAlbumPageActivity;

/**
 * The edit button of an album page: picks the photos for the page.
 */
public class EditButtonClickListener implements View.OnClickListener {
	final TAlbumPageActivity activity;

	public EditButtonClickListener(TAlbumPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TAlbumPageActivity.openPhotoSelector(activity, v);
	}
}
