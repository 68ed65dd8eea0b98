package unnamed;

import com.obrora.ablum.albumpage.TMyAlbumPageActivity;

/**
 * The end of a saved album's save: hides the progress.
 */
public class SaveResultRunnable implements Runnable {
	final TMyAlbumPageActivity activity;

	public SaveResultRunnable(TMyAlbumPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dismissProgress();
	}
}
