/*
 * Finishes a link save on the UI thread. It notifies the host activity, recycles the bitmap, then
 * opens PhotoShareActivity with the saved image URI and a flag marking it as a link image.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.obrora.activity.PhotoShareActivity;
import com.obrora.activity.compose.MagComposeLinkFragement;

class LinkShareRunnable implements Runnable {

    final LinkSaveTask parent;
    final Uri uri;

    LinkShareRunnable(LinkSaveTask parent, Uri uri) {
        this.parent = parent;
        this.uri = uri;
    }

    @Override
    public void run() {
        // The activity is checked again because this runs later than the point where LinkSaveTask
        // checked it.
        if (parent.fragment.hostActivity != null) {
            parent.fragment.hostActivity.onSaveFinished();
            // Guarded so that an already recycled bitmap is not recycled again.
            if (parent.bitmap != null && !parent.bitmap.isRecycled())
                parent.bitmap.recycle();
            Log.v(MagComposeLinkFragement.getLogTag(parent.fragment), MagComposeLinkFragement.getLogTag(parent.fragment) + "write ResultImage end");
            if (uri != null) {
                Intent sendIntent = new Intent(parent.fragment.hostActivity, PhotoShareActivity.class);
                sendIntent.putExtra("PhotoShareActivity_ToShareImageUri", uri.toString());
                sendIntent.putExtra("ImageUriToShare_IsLink", true);

                // share_tag is added only when the compose info's isShouldFirst is true and the
                // tag is non-empty.
                if (MagComposeLinkFragement.getComposeInfo(parent.fragment).isShouldFirst()) {
                    String name = MagComposeLinkFragement.getComposeInfo(parent.fragment).shareTag;
                    if (name != null && name.length() > 0) {
                        sendIntent.putExtra("share_tag", name);
                    }
                }
                parent.fragment.startActivity(sendIntent);
            }
        }
    }
}
