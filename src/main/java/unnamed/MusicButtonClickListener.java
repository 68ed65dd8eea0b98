package unnamed;

import android.view.View;

import com.obrora.ablum.albumpage.TAlbumPageActivity;

/**
 * The music button of an album being made: mutes or plays the music.
 */
public class MusicButtonClickListener implements View.OnClickListener {
	final TAlbumPageActivity activity;

	public MusicButtonClickListener(TAlbumPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TAlbumPageActivity.toggleMusic(activity, v);
	}
}
