/*
 * Background job on the downloader's executor that fetches the URL's text and posts the result to
 * the downloader's handler, or a generic Error if an exception escapes, so the callback runs on
 * that handler's thread.
 */
package unnamed;

import com.crashlytics.android.Crashlytics;

class TextDownloadTask implements Runnable {
    final TextDownloader owner;
    final String url;
    final TextDownloadCallback callback;

    TextDownloadTask(TextDownloader textDownloader, String url,
                     TextDownloadCallback callback) {
        this.owner = textDownloader;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String result = TextDownloader.callFetchText(owner, url);
            owner.handler.post(new TextDownloadSuccess(this, result));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            Error error = new Error("error");
            owner.handler.post(new TextDownloadError(this, error));
        }
    }

}
