package unnamed;

import android.graphics.Bitmap;

/**
 * Gives an album page view its pages: their number and the picture of each.
 */
public interface PageBitmapSource {
	Bitmap getPageBitmap(int width, int height, int position);

	int getPageCount();
}
