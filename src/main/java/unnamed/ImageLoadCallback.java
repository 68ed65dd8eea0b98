package unnamed;

import android.graphics.Bitmap;

import com.brinedor.onLineImage.ImageViewOnline;

/**
 * Puts an image that finished loading into its view, which then owns it.
 */
public class ImageLoadCallback {
	final ImageViewOnline view;

	public ImageLoadCallback(ImageViewOnline view) {
		this.view = view;
	}

	public void onImageLoaded(Bitmap bitmap) {
		view.clearBitmap();
		view.bitmap = bitmap;
		view.setImageBitmap(bitmap);
	}
}
