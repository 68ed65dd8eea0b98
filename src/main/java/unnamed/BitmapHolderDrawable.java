package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** The drawable an ImageViewTouchBase shows: a bitmap that can be handed back with getBitmap. */
public class BitmapHolderDrawable extends BitmapDrawable {
	public BitmapHolderDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}
}
