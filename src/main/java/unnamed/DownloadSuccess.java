/*
 * Runnable posted to the downloader's handler that reports a finished download to the task's
 * callback on the handler's thread.
 */
package unnamed;

import android.util.Log;

class DownloadSuccess implements Runnable {
    final DownloadTask task;
    final byte[] data;

    DownloadSuccess(DownloadTask task, byte[] data) {
        this.task = task;
        this.data = data;
    }

    @Override
    public void run() {
        // download returns null on failure, so null data becomes a bare RuntimeException for
        // onError.
        if (data == null) {
            Log.v(AsyncImageDownloader.TAG, AsyncImageDownloader.TAG + " download handler result is null");
            Exception error = new RuntimeException();
            task.callback.onError(error);
        } else {
            task.callback.onSuccess(task.url, data);
        }
    }
}
