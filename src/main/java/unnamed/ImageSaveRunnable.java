package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.obrora.activity.PhotoShareActivity;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * Saves the share screen's photo into the device's gallery on its own thread, then, back on the
 * screen's thread, swaps the saving tip for the share buttons and names where the photo is.
 */
public class ImageSaveRunnable implements Runnable {
	final PhotoShareActivity activity;
	private String path;

	public ImageSaveRunnable(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (path == null) {
			path = Uri.parse(activity.getIntent().getStringExtra("PhotoShareActivity_ToShareImageUri")).getPath();
			BitmapFileSaver.scanFile(path, activity.getApplicationContext());
			activity.runOnUiThread(this);
			return;
		}
		activity.findViewById(R.id.saving_tip).setVisibility(View.GONE);
		activity.findViewById(R.id.photo_share_btns).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.shareSaveTextviewLayout).setVisibility(View.VISIBLE);
		((TextView) activity.findViewById(R.id.shareSaveTextview)).setText(activity.getString(R.string.share_saved_to, path));
		activity.shareScrolladView.hideMaskView(true, null);
	}
}
