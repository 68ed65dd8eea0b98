/*
 * Saves a composed photo to a file and reports the file through BitmapFileSaver. It then logs a
 * usage event with the compose info's resource id and type, and posts PhotoShareRunnable with the
 * file URI to the UI thread. A failed save posts PhotoSaveFailToast and stops; without an activity
 * nothing runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.obrora.activity.compose.MagComposeFragement;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

// 保存并分享的Runnable，带bitmap和info
public class PhotoSaveTask implements Runnable {

    final Bitmap bitmap;
    final TPhotoComposeInfo info;
    final MagComposeFragement fragment;

    public PhotoSaveTask(MagComposeFragement fragment, Bitmap bmp, TPhotoComposeInfo info) {
        this.fragment = fragment;
        this.bitmap = bmp;
        this.info = info;
    }

    @Override
    public void run() {
        if (fragment.mActivity != null) {
            File file = BitmapFileSaver.saveToFile(bitmap);
            if (file == null) {
                fragment.mActivity.runOnUiThread(new PhotoSaveFailToast(this));
                return;
            }
            BitmapFileSaver.notifyFileSaved(file.getAbsolutePath(), fragment.mActivity);

            // Exceptions here, including one from a null info, are caught and logged so the share
            // step still runs.
            try {
                Map<String, String> articleParams = new HashMap<String, String>();
                // %d writes the ids as decimal strings, so resId 12 becomes "12".
                articleParams.put("resId", String.format("%d", info.resId));
                articleParams.put("resType", String.format("%d", info.typeId));
                FlurryAgent.logEvent("useMag", articleParams);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            final Uri uri = Uri.fromFile(file);

            fragment.mActivity.runOnUiThread(new PhotoShareRunnable(this, uri));
        }
    }
}
