/*
 * Keeps the shown matrix equal to the base fit followed by mSuppMatrix. The base is rebuilt
 * whenever the drawable changes or the view is laid out. Subclasses change only mSuppMatrix and
 * then pass getImageViewMatrix() to setImageMatrix.
 */
package calmedex.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.BitmapHolderDrawable;

/**
 * An ImageView that places its bitmap through a matrix: the base matrix fits the bitmap to the
 * view (filling it when fit-to-screen is on, else inside it, centred), and a second matrix holds
 * the user's own moves on top of it.
 */
public class ImageViewTouchBase extends ImageView {
	protected Matrix mBaseMatrix = new Matrix();
	protected Matrix mSuppMatrix = new Matrix();
	private final Matrix mDisplayMatrix = new Matrix();
	protected boolean mFitToScreen;

	public ImageViewTouchBase(Context context) {
		super(context);
		init();
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	protected void init() {
		// Without the MATRIX scale type, the ImageView ignores setImageMatrix.
		setScaleType(ScaleType.MATRIX);
	}

	public void setFitToScreen(boolean value) {
		mFitToScreen = value;
		// The layout pass ends in onLayout, which rebuilds the base matrix in the new fill mode.
		requestLayout();
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		setImageDrawable(bitmap == null ? null : new BitmapHolderDrawable(getResources(), bitmap));
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		onBitmapChanged(drawable);
	}

	protected void onBitmapChanged(Drawable drawable) {
		updateMatrix(drawable);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		updateMatrix(getDrawable());
	}

	private void updateMatrix(Drawable drawable) {
		mBaseMatrix.reset();
		if (drawable != null && getWidth() > 0 && drawable.getIntrinsicWidth() > 0) {
			float w = drawable.getIntrinsicWidth();
			float h = drawable.getIntrinsicHeight();
			float sx = getWidth() / w;
			float sy = getHeight() / h;
			// Example: a 1000x500 bitmap in a 500x500 view gives sx 0.5 and sy 1. Fit-to-screen
			// takes 1 and crops the sides; otherwise 0.5 leaves bands above and below.
			float s = mFitToScreen ? Math.max(sx, sy) : Math.min(sx, sy);
			mBaseMatrix.postScale(s, s);
			// With s = 1 above, (500 - 1000) / 2 = -250 shifts the image left, so equal widths are
			// cropped on each side.
			mBaseMatrix.postTranslate((getWidth() - w * s) / 2, (getHeight() - h * s) / 2);
		}
		setImageMatrix(getImageViewMatrix());
	}

	public Matrix getImageViewMatrix() {
		// The same matrix object is overwritten and returned on each call, so a caller that keeps
		// it must copy it.
		mDisplayMatrix.set(mBaseMatrix);
		mDisplayMatrix.postConcat(mSuppMatrix);
		return mDisplayMatrix;
	}
}
