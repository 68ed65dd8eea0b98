package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Settings of a thumbnail cache: its folder, whether it is on, the image format and the share of
 * memory it may use.
 */
public class ImageCacheParams {
	public final String diskCacheDir;
	public boolean cacheEnabled;
	public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
	public float memCacheSizePercent;

	public ImageCacheParams(Context context, String dir) {
		diskCacheDir = context.getCacheDir() + "/" + dir;
	}

	public void setMemCacheSizePercent(float percent) {
		memCacheSizePercent = percent;
	}
}
