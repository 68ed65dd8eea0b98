/*
 * Downloads the bytes at a URL over HTTP, either directly through download or on a single
 * background thread through downloadAsync. downloadAsync wraps the URL and callback in a
 * DownloadTask; that task calls download and posts a DownloadSuccess or DownloadFailure to the
 * handler. The connection field and the retry counter are shared by every call, and the one-thread
 * executor runs asynchronous downloads one after another.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageDownloader {
    static String TAG = "AsyncImageDownLoader";
    /**
     * Created without a Looper argument, so it posts to the thread that constructs the downloader,
     * and that thread must have a Looper.
     */
    final Handler handler = new Handler();
    protected int timeout = 10000;
    /**
     * Kept between calls so that the next download disconnects the previous connection before
     * opening its own.
     */
    private HttpURLConnection connection;
    private int retryCount = 0;

    private ExecutorService executor = Executors.newFixedThreadPool(1);


    /**
     * Always returns null; the bytes reach the callback once the queued task finishes.
     */
    public byte[] downloadAsync(String url, AsyncImageDownloaderCallback callback) {
        DownloadTask downloadTask = new DownloadTask(this, url, callback);
        executor.submit(downloadTask);
        return null;
    }

    public byte[] download(String url) {
        InputStream inputStream = null;
        byte[] fetchResult = null;
        try {
            Log.v(TAG, TAG + " url:" + url);
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
            connection = (HttpURLConnection) new URL(ServerSettings.rebase(url)).openConnection();
            // Connecting and reading are both bounded by the 10 s timeout.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            int responseCode = connection.getResponseCode();
            // Any status other than 200 leaves the stream null, so the method skips reading and
            // returns null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
            }
            if (responseCode == HttpURLConnection.HTTP_OK
                    && inputStream != null) {
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int count = 0;
                    // Copies in 4096-byte chunks until read returns -1; an exception here,
                    // EOFException included, is logged and leaves the result null, with no retry.
                    while ((count = inputStream.read(buffer)) != -1) {
                        baos.write(buffer, 0, count);
                    }

                    fetchResult = baos.toByteArray();
                    baos.close();
                    inputStream.close();
                } catch (IllegalStateException ex) {
                    Crashlytics.logException(ex);
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
            }
        } catch (EOFException ex) {
            Crashlytics.logException(ex);
            // retryCount is shared and reset when the outermost call returns, so each download
            // allows two EOF retries.
            if (retryCount < 2) {
                retryCount++;
                Log.v(TAG, TAG + " download handle retry");
                fetchResult = download(url);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
        retryCount = 0;
        return fetchResult;
    }

}
