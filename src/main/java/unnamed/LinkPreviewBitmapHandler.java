/*
 * Puts a bitmap received by message into the link fragment's image view and skips messages without
 * one, behaving the same as LinkBitmapHandler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.obrora.activity.compose.MagComposeLinkFragement;
import com.obrora.activity.link.view.LinkImageView;

/**
 * Handler that shows a received bitmap in the LinkImageView.
 */
public class LinkPreviewBitmapHandler extends Handler {

    final MagComposeLinkFragement fragment;

    public LinkPreviewBitmapHandler(MagComposeLinkFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            // A non-Bitmap obj would throw ClassCastException here, so only a Bitmap or null may
            // be sent.
            Bitmap bmp = (Bitmap) msg.obj;
            if (bmp != null) {
                ((LinkImageView) MagComposeLinkFragement.getLinkImageView(fragment)).setImageBitmap(bmp);
            }
        }
    }
}
