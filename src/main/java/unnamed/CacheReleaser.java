package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * The music of the album pages: one player for the app, loaded with an album's music file (from
 * the assets or the album cache), played, paused, and released when an album screen closes.
 */
public class CacheReleaser {
	private static CacheReleaser instance;
	private final Context context;
	private MediaPlayer player;

	private CacheReleaser(Context context) {
		this.context = context;
	}

	public static synchronized CacheReleaser getInstance(Context context) {
		if (instance == null) {
			instance = new CacheReleaser(context.getApplicationContext());
		}
		return instance;
	}

	public static CacheReleaser from(Context context) {
		return getInstance(context);
	}

	/** Loads the music at path (an asset path when fromAsset); a file that can't play leaves none. */
	public void load(String path, boolean loop, boolean fromAsset) {
		release();
		try {
			player = new MediaPlayer();
			if (fromAsset) {
				AssetFileDescriptor fd = context.getAssets().openFd(path);
				try {
					player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				} finally {
					fd.close();
				}
			} else {
				player.setDataSource(path);
			}
			player.setLooping(loop);
			player.prepare();
		} catch (Exception e) {
			release();
		}
	}

	public void prepare(String path, boolean loop, boolean isLocal) {
		load(path, loop, isLocal);
	}

	public void play() {
		if (player != null && !player.isPlaying()) {
			player.start();
		}
	}

	public void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	public void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
