package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.obrora.activity.PhotoShareActivity;

/** After a magazine save: frees the picture and opens the share screen with the file. */
class PhotoShareRunnable implements Runnable {
	final PhotoSaveTask task;
	final Uri uri;

	PhotoShareRunnable(PhotoSaveTask task, Uri uri) {
		this.task = task;
		this.uri = uri;
	}

	@Override
	public void run() {
		if (task.fragment.mActivity != null) {
			if (task.bitmap != null && !task.bitmap.isRecycled()) {
				task.bitmap.recycle();
			}
			AppManager.getInstance().composeInfo = task.info;
			Intent intent = new Intent(task.fragment.mActivity, PhotoShareActivity.class);
			intent.putExtra("PhotoShareActivity_ToShareImageUri", uri.toString());
			task.fragment.startActivity(intent);
		}
	}
}
