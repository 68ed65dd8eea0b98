package unnamed;

import android.view.View;

import com.obrora.ablum.albumpage.TAlbumPageActivity;

/**
 * The title tip of an album being made: a tap hides it.
 */
public class TitleMaskClickListener implements View.OnClickListener {
	final TAlbumPageActivity activity;

	public TitleMaskClickListener(TAlbumPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
	}
}
