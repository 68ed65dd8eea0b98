package unnamed;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnCancelListener {
    final DownloadTask2 downloadTask;

    DownloadCancelListener(DownloadTask2 downloadTask) {
        this.downloadTask = downloadTask;
    }

    /**
     * Cancelling the dialog also cancels the download task.
     */
    public void onCancel(DialogInterface dialog) {
        downloadTask.cancel(true);
    }
}
