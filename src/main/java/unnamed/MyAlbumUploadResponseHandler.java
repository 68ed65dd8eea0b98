/*
 * Handles the HTTP callbacks of one album upload for the album page screen. Start, progress and
 * retry only log or defer to the base class. A failure hides the progress, shows a toast and logs
 * an analytics event. A non-empty success body is parsed as JSON and handed, with the album name
 * given at construction, to the activity's upload response handling.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.obrora.ablum.albumpage.TMyAlbumPageActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * Reports the album upload result; progress is hidden on both success and failure.
 */
public class MyAlbumUploadResponseHandler extends AsyncHttpResponseHandler {
    final TMyAlbumPageActivity activity;
    /**
     * Not used here except to pass along to handleUploadResponse with the parsed reply.
     */
    final String albumName;

    public MyAlbumUploadResponseHandler(TMyAlbumPageActivity activity, String albumName) {
        this.activity = activity;
        this.albumName = albumName;
    }

    @Override
    public void onStart() {
        Log.v("TMyAlbumPageActivity", "TMyAlbumPageActivityupload start!");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
        //上传失败
        {
            // The progress is hidden before the toast and logging, so it is gone even if those
            // steps throw.
            activity.dismissProgress();
            Toast.makeText(activity, activity.getResources().getString(R.string.UpLoad_failed_tip), Toast.LENGTH_SHORT).show();
            Log.v("TMyAlbumPageActivity", "TMyAlbumPageActivityupload failed!");
            Map<String, String> errorParams = new HashMap<>();
            // Network failures carry the fixed value upload_failed, while unparsable replies carry
            // the raw response text under the same key and event.
            errorParams.put("upload_error", "upload_failed");
            FlurryAgent.logEvent("musicbook_uploadError", errorParams);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        {
            activity.dismissProgress();
            // A null or empty body hides the progress and nothing else: no toast, no handling, no
            // event.
            if (bytes != null) {
                if (bytes.length != 0) {
                    // Decoded with the platform default charset.
                    String response = new String(bytes);
                    Log.v("TMyAlbumPageActivity", "TMyAlbumPageActivityupload finish with Success : " + response);

                    try {
                        // A body that is not valid JSON, or any exception thrown by
                        // handleUploadResponse, lands in the catch: the raw response goes to
                        // Flurry and the failure toast is shown.
                        JSONObject jsonObject = new JSONObject(response);
                        TMyAlbumPageActivity.handleUploadResponse(activity, jsonObject, albumName);
                    } catch (Exception e) {
                        Map<String, String> errorParams = new HashMap<>();
                        errorParams.put("upload_error", response);
                        FlurryAgent.logEvent("musicbook_uploadError", errorParams);
                        Toast.makeText(activity, activity.getResources().getString(R.string.UpLoad_failed_tip), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onProgress(int bytesWritten, int totalSize) {
        super.onProgress(bytesWritten, totalSize);
        // Example: 512 of 2048 bytes gives ratio 0.25 and percent 25. With totalSize 0 the double
        // division yields infinity or NaN instead of throwing.
        double ratio = (double) bytesWritten * 1.0D / (double) totalSize;
        // The int cast truncates, so 2047 of 2048 bytes gives 99, and NaN casts to 0.
        int percent = (int) (ratio * 100.0D);
        Log.v("TMyAlbumPageActivity", "TMyAlbumPageActivity Progress>>>>>" + bytesWritten + " / " + totalSize);
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }
}
