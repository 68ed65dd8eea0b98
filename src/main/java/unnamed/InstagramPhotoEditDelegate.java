package unnamed;

import android.graphics.Bitmap;

/**
 * Hears the Instagram edit view: it wants a blurred background made from the given square, the
 * user cancelled, or the finished square image.
 */
public interface InstagramPhotoEditDelegate {
	void onBlurRequested(Bitmap bitmap);

	void onEditCanceled();

	void onEditFinished(Bitmap bitmap);
}
