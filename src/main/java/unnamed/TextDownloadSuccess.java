/*
 * Runnable posted to the downloader's handler that reports fetched text.
 */
package unnamed;

class TextDownloadSuccess implements Runnable {
    final TextDownloadTask task;
    final String xmlStr;

    TextDownloadSuccess(TextDownloadTask task, String xmlStr) {
        this.task = task;
        this.xmlStr = xmlStr;
    }

    @Override
    public void run() {
        // fetchText returns null on failure, so null becomes a generic Error; the type is read
        // when this runs, not when the download started.
        if (xmlStr == null) {
            Error error = new Error("error");
            task.callback.onError(task.owner.downloadType, error);
        } else {
            task.callback.onSuccess(task.owner.downloadType, xmlStr);
        }
    }

}
