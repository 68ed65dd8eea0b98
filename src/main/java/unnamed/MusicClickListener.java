package unnamed;

import android.view.View;

import com.obrora.ablum.albumpage.TMyAlbumPageActivity;

/**
 * The music button of a saved album: mutes or plays the music.
 */
public class MusicClickListener implements View.OnClickListener {
	final TMyAlbumPageActivity activity;

	public MusicClickListener(TMyAlbumPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TMyAlbumPageActivity.toggleMusic(activity, v);
	}
}
