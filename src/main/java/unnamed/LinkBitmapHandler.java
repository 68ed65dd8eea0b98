/*
 * Displays a bitmap delivered by message in the link fragment's image view; messages with no
 * bitmap are ignored.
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
public class LinkBitmapHandler extends Handler {

    final MagComposeLinkFragement fragment;

    public LinkBitmapHandler(MagComposeLinkFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            // msg.obj is cast unchecked, so senders must put a Bitmap or null there.
            Bitmap bmp = (Bitmap) msg.obj;
            if (bmp != null) {
                ((LinkImageView) MagComposeLinkFragement.getLinkImageView(fragment)).setImageBitmap(bmp);
            }
        }
    }
}
