/*
 * Background job run by the downloader's executor: it calls download for its URL and posts the
 * outcome to the downloader's handler, so the callback runs on the handler's thread rather than
 * the worker.
 */
package unnamed;

import com.crashlytics.android.Crashlytics;

class DownloadTask implements Runnable {
    final AsyncImageDownloader downloader;
    final String url;
    final AsyncImageDownloaderCallback callback;

    DownloadTask(AsyncImageDownloader asyncImageDownloader, String url, AsyncImageDownloaderCallback callback) {
        this.downloader = asyncImageDownloader;
        this.url = url;
        this.callback = callback;

    }

    @Override
    public void run() {
        try {
            byte[] result = downloader.download(url);
            downloader.handler.post(new DownloadSuccess(this, result));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            Exception error = new RuntimeException(ex);
            downloader.handler.post(new DownloadFailure(this, error));
        }
    }
}
