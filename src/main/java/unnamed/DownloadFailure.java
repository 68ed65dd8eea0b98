/*
 * Runnable posted to the downloader's handler; it passes the task's exception to the callback's
 * onError on the handler's thread.
 */
package unnamed;

import android.util.Log;

class DownloadFailure implements Runnable {
    final DownloadTask task;
    final Exception exception;

    DownloadFailure(DownloadTask task, Exception error) {
        this.task = task;
        this.exception = error;
    }


    @Override
    public void run() {
        Log.v(AsyncImageDownloader.TAG, AsyncImageDownloader.TAG + " download handler result is Error");
        task.callback.onError(exception);

    }
}
