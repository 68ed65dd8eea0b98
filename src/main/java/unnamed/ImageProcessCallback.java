package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Told when a batch of images starts processing and when the processed bitmaps are ready.
 */
public interface ImageProcessCallback {
	void StartProcessing(int requestCode);

	void DidProcessed(ArrayList<Bitmap> bitmaps, int requestCode);
}
