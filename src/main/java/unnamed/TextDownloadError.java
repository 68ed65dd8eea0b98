/*
 * Runnable posted to the downloader's handler; it reports an error with the downloader's download
 * type, read at the moment it runs.
 */
package unnamed;

class TextDownloadError implements Runnable {
    final TextDownloadTask task;
    final Error error;

    TextDownloadError(TextDownloadTask task, Error error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        task.callback.onError(task.owner.downloadType, error);
    }
}
