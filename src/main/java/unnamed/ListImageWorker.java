package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Thumbnails of the bubble, sticker and mask grain lists: a bubble's drawable, or a mask grain's
 * thumbnail in the assets. A thumbnail that can't be read shows nothing.
 */
public class ListImageWorker extends ImageWorker {
	private final Context context;

	public ListImageWorker(Context context) {
		this.context = context;
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		if (data instanceof BubbleItem) {
			return BitmapFactory.decodeResource(context.getResources(), ((BubbleItem) data).imageRes);
		}
		if (data instanceof MaskGrainModel) {
			try {
				InputStream in = context.getAssets().open(((MaskGrainModel) data).thumbPath);
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
}
