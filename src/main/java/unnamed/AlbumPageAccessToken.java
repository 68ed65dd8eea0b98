package unnamed;

import android.view.View;

import com.obrora.ablum.albumpage.TMyAlbumPageActivity;

/**
 * The back button of a saved album's pages: closes them.
 */
public class AlbumPageAccessToken implements View.OnClickListener {
	final TMyAlbumPageActivity activity;

	public AlbumPageAccessToken(TMyAlbumPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
