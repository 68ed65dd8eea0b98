package unnamed;

import android.view.View;

import com.obrora.ablum.albumpage.TAlbumPageActivity;

/**
 * The photo tip of an album being made: a tap hides it.
 */
public class PhotoMaskClickListener implements View.OnClickListener {
	final TAlbumPageActivity activity;

	public PhotoMaskClickListener(TAlbumPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
	}
}
