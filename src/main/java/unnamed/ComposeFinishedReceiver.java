/*
 * With no bitmap in the intent it reports failure. Otherwise it saves the bitmap to the album
 * folder, records the saved path under "image" plus the index in the activity's map, then reports
 * success.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.obrora.ablum.albumpage.TAlbumPageActivity;

/**
 * A composed page ("AlbumsComposeFinished"): saved into the album's folder under its page number
 * and shown on the page.
 */
public class ComposeFinishedReceiver extends BroadcastReceiver {
	final TAlbumPageActivity activity;

	public ComposeFinishedReceiver(TAlbumPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bitmap bitmap = intent.getParcelableExtra("AlbumsComposeBitmap");
		if (bitmap == null) {
			activity.onComposeFinished(false);
			return;
		}
		// Index 3 gives the key image3; a missing index extra defaults to 0, which gives image0.
		int index = intent.getIntExtra("AlbumsComposeIndex", 0);
		String path = activity.saveImageToFolder(bitmap, TAlbumPageActivity.getAlbumFolder(activity), index);
		TAlbumPageActivity.getImagePathMap(activity).put("image" + index, path);
		activity.onComposeFinished(true);
	}
}
