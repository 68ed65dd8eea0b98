package unnamed;

import android.net.Uri;

import com.obrora.ablum.activity.AlbumsComposeFragement;

/**
 * Reads one picked photo off the UI thread for the album page being composed.
 */
public class PhotoLoadRunnable implements Runnable {
	final AlbumsComposeFragement fragment;
	final AlbumCenterImageUpdateHandler handler;
	final Uri uri;

	public PhotoLoadRunnable(AlbumsComposeFragement fragment, AlbumCenterImageUpdateHandler handler, Uri uri) {
		this.fragment = fragment;
		this.handler = handler;
		this.uri = uri;
	}

	@Override
	public void run() {
		fragment.loadPhoto(uri, handler);
	}
}
