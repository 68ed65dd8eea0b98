package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.InputStream;

/**
 * What a photo says about itself: when it was taken (EXIF, "yyyy:MM:dd HH:mm:ss") and its pixel
 * size.
 */
public class ImageMetadata {
	private String dateTime;
	private int width;
	private int height;

	/** Reads the photo at uri; a photo that can't be read gives no date and a size of 0. */
	public static ImageMetadata read(Context context, Uri uri) {
		ImageMetadata metadata = new ImageMetadata();
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			try {
				metadata.dateTime = new ExifInterface(in).getAttribute(ExifInterface.TAG_DATETIME);
			} finally {
				in.close();
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			metadata.width = options.outWidth;
			metadata.height = options.outHeight;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return metadata;
	}

	public String getDateTime() {
		return dateTime;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
