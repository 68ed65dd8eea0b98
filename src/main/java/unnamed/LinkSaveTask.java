/*
 * Writes the link bitmap to a file and reports the new file through BitmapFileSaver. It then hands
 * the file's URI to LinkShareRunnable on the UI thread. If the save fails, LinkSaveFailToast is
 * posted instead. Nothing happens without a host activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.obrora.activity.compose.MagComposeLinkFragement;

import java.io.File;

/**
 * Runnable for saving a bitmap and sharing its URI.
 */
public class LinkSaveTask implements Runnable {

    final Bitmap bitmap;
    final MagComposeLinkFragement fragment;

    public LinkSaveTask(MagComposeLinkFragement fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (fragment.hostActivity != null) {
            File file = BitmapFileSaver.saveToFile(bitmap);
            if (file == null) {
                fragment.hostActivity.runOnUiThread(new LinkSaveFailToast(this));
                return;
            }
            BitmapFileSaver.notifyFileSaved(file.getAbsolutePath(), fragment.hostActivity.getApplicationContext());
            Uri uri = Uri.fromFile(file);
            // The bitmap is recycled only in LinkShareRunnable, so it must stay valid until that
            // runs.
            fragment.hostActivity.runOnUiThread(new LinkShareRunnable(this, uri));
        }
    }
}
