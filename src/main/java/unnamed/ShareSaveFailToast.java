/*
 * Shows a short toast with the photo_share_save_fail string; ShareImageSaveTask posts it to the UI
 * thread when saveBitmap returns null.
 */
package unnamed;

import android.widget.Toast;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

class ShareSaveFailToast implements Runnable {

	final ShareImageSaveTask task;

	ShareSaveFailToast(ShareImageSaveTask task) {
		this.task = task;
	}

	public void run() {
		Toast.makeText(task.fragment.activity,
				task.fragment.activity.getResources().getString(R.string.photo_share_save_fail),
				Toast.LENGTH_SHORT).show();
	}
}
