/*
 * Composes the final bitmap through hostActivity.composeBitmap, stores it in
 * fragment.composedBitmap, then hands the finishing step to the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;

import com.obrora.ablum.activity.AlbumsComposeFragement;

public class DecorateBitmapRunnable implements Runnable {
	final AlbumsComposeFragement fragment;
    final Bitmap bitmap;

    public DecorateBitmapRunnable(AlbumsComposeFragement fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The field is assigned before the finish runnable is posted, because
        // AlbumsComposeFinishRunnable reads it from the fragment.
        fragment.composedBitmap = fragment.hostActivity.composeBitmap(bitmap);
        fragment.hostActivity.runOnUiThread(new AlbumsComposeFinishRunnable(this));
    }
}
