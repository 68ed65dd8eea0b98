/*
 * Handler that takes a Bitmap from a message's obj and passes it to the image view's
 * updateCenterViewImage, on whatever Looper thread the handler is bound to.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.obrora.ablum.activity.AlbumsComposeFragement;
import com.obrora.activity.view.TMaskScrollImageView;

public class AlbumCenterImageUpdateHandler extends Handler {
	final AlbumsComposeFragement fragment;
    final TMaskScrollImageView imageView;

    public AlbumCenterImageUpdateHandler(AlbumsComposeFragement fragment, TMaskScrollImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void handleMessage(Message message) {
        // A null message or a null obj is ignored. A non-Bitmap obj would fail the cast.
        if (message != null) {
            Bitmap bitmap = (Bitmap) message.obj;
            if (bitmap != null)
                imageView.updateCenterViewImage(bitmap);
        }
    }
}
