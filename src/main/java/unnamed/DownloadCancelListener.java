package unnamed;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnCancelListener {
    final DownloadTask downloadTask;

    DownloadCancelListener(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    /**
     * Cancelling the dialog also cancels the download task.
     */
    public void onCancel(DialogInterface dialog) {
        downloadTask.cancel(true);
    }
}
