package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Loads an image from its address once: a copy kept in the disk store (BinaryFileCache, one file
 * an address) is returned at once; otherwise it is downloaded, queued for the store, and handed
 * to the callback.
 */
public class OnlineImageLoader implements ByteDownloadListener {
	private BinaryFileCache cache;
	private String key;
	private ImageLoadCallback callback;

	/** The stored image, or null while it is being downloaded. */
	public Bitmap loadBitmap(Context context, String url, ImageLoadCallback callback) {
		cache = BinaryFileCache.getInstance(context.getApplicationContext());
		key = "img_" + Integer.toHexString(url.hashCode());
		File file = new File(cache.cacheDir, key);
		if (file.exists()) {
			return BitmapFactory.decodeFile(file.getPath());
		}
		this.callback = callback;
		new ByteDownloader().download(context, url, this);
		return null;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onProgress(long done, long total) {
	}

	@Override
	public void onSuccess(int status, byte[] bytes) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		if (bitmap == null) {
			return;
		}
		CacheEntry entry = new CacheEntry();
		entry.key = key;
		entry.data = bytes;
		synchronized (cache.pendingQueue) {
			cache.pendingQueue.add(entry);
			cache.pendingQueue.notify();
		}
		callback.onImageLoaded(bitmap);
	}

	@Override
	public void onFailure(int status, String message) {
	}
}
