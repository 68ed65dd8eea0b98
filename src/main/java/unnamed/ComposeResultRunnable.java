package unnamed;

import android.widget.Toast;

import com.obrora.ablum.albumpage.TAlbumPageActivity;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * Shows a compose result on the album being made: the page with the new photo, or a failure toast.
 */
public class ComposeResultRunnable implements Runnable {
	final TAlbumPageActivity activity;
	final Boolean success;

	public ComposeResultRunnable(TAlbumPageActivity activity, Boolean success) {
		this.activity = activity;
		this.success = success;
	}

	@Override
	public void run() {
		if (success) {
			TAlbumPageActivity.getPageView(activity).refresh();
		} else {
			Toast.makeText(activity, R.string.album_compose_failed, Toast.LENGTH_SHORT).show();
		}
	}
}
