package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads the thumbnail of a list item into an ImageView. Subclasses say how an item becomes a
 * bitmap; loading is done at once, so there is never a pending load to cancel.
 */
public abstract class ImageWorker {

	protected abstract Bitmap processBitmap(Object data);

	public void loadImage(Object data, ImageView imageView) {
		if (data == null || imageView == null) {
			return;
		}
		imageView.setImageBitmap(processBitmap(data));
	}

	protected ImageCacheParams cacheParams;

	/** Keeps the cache settings of the list's thumbnails. */
	public void addImageCache(android.support.v4.app.FragmentManager fragmentManager, ImageCacheParams params) {
		cacheParams = params;
	}

	public void setCompressFormat(Bitmap.CompressFormat format) {
		if (cacheParams != null) {
			cacheParams.compressFormat = format;
		}
	}

	public static void cancelWork(ImageView imageView) {
	}
}
