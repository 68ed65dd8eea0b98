/*
 * Cancels its download task, passing true to the task's cancel method, when the dialog is
 * cancelled.
 */
package unnamed;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnCancelListener {
    final FileDownloadTask downloadTask;

    DownloadCancelListener(FileDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    public void onCancel(DialogInterface dialog) {
        downloadTask.cancel(true);
    }
}
