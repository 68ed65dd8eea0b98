/*
 * Checks one DownloadManager entry per run and either reposts itself on the activity's
 * downloadHandler or stops polling by sending the result as the message's what. The handler delay
 * is the only pacing, since the task keeps no timer of its own.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import com.obrora.activity.ObroRaActivity;

/**
 * Polls the system download of downloadId every downloadCheckDelay ms until it ends, then tells the
 * activity's handler: 1 successful, -1 failed, 0 gone (cancelled).
 */
public class DownloadPollTask implements Runnable {
	final ObroRaActivity activity;
	public long downloadId = -1;

	public DownloadPollTask(ObroRaActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ObroRaActivity.callLogDownloadStatus(activity, downloadId);
		DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
		// Stays 0 when the cursor is null or has no row, which the handler reads as cancelled,
		// because a removed download has no row.
		int status = 0;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				int state = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
				if (state == DownloadManager.STATUS_SUCCESSFUL) {
					status = 1;
				} else if (state == DownloadManager.STATUS_FAILED) {
					status = -1;
				} else {
					// Pending, running or paused downloads become 2, meaning "poll again". This
					// value is never sent to the handler.
					status = 2;
				}
			}
			cursor.close();
		}
		if (status == 2) {
			activity.downloadHandler.postDelayed(this, activity.downloadCheckDelay);
		} else {
			activity.downloadHandler.sendEmptyMessage(status);
		}
	}
}
