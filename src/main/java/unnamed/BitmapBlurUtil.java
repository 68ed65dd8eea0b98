package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers: a soft blur made by scaling down and back up, and a size-limited decode.
 */
public class BitmapBlurUtil {

	/** Returns a blurred copy: the bitmap shrunk by factor and scaled back with filtering. */
	public static Bitmap blur(Bitmap src, float factor) {
		int w = Math.max(1, (int) (src.getWidth() / factor));
		int h = Math.max(1, (int) (src.getHeight() / factor));
		Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
		Bitmap result = Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), true);
		if (small != result)
			small.recycle();
		return result;
	}

	/** Decodes a file, subsampled by powers of two until it fits in maxWidth x maxHeight. */
	public static Bitmap decodeBitmap(String path, int maxWidth, int maxHeight) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sample = 1;
		while (opts.outWidth / (sample * 2) >= maxWidth || opts.outHeight / (sample * 2) >= maxHeight)
			sample *= 2;
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, opts);
	}
}
