package calmedex.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import unnamed.ImageMovingListener;
import unnamed.ScrollImageGestureListener;
import unnamed.ScrollImageScaleListener;

/**
 * The photo of a collage cell: it fills the cell and can be panned and pinch-zoomed inside it,
 * never showing an edge. Its touches also go to the moving listener, which drags photos between
 * cells.
 */
public class MaskScrollImageViewTouch extends ImageViewTouchBase {
	private static final float MAX_ZOOM = 4f;
	private ImageMovingListener movingListener;
	private boolean scrollEnabled = true;
	private boolean centerJudge;
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;

	public MaskScrollImageViewTouch(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new ScrollImageGestureListener(this));
		scaleDetector = new ScaleGestureDetector(context, new ScrollImageScaleListener(this));
	}

	@Override
	protected void init() {
		super.init();
		setFitToScreen(true);
	}

	public void setMovingListener(ImageMovingListener listener) {
		movingListener = listener;
	}

	public void setScrollEnabled(boolean enabled) {
		scrollEnabled = enabled;
	}

	public boolean isScrollEnabled() {
		return scrollEnabled;
	}

	/** When set, the photo is centred again at its next layout (after it moved to another cell). */
	public void setImageCenterJudge(boolean judge) {
		centerJudge = judge;
	}

	/** Shows a new bitmap at the fitted size. */
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		mSuppMatrix.reset();
		super.setImageBitmap(bitmap);
	}

	/** Shows a new bitmap, keeping the user's zoom and pan when reset is false. */
	public void setImageBitmap(Bitmap bitmap, boolean reset) {
		if (reset)
			mSuppMatrix.reset();
		super.setImageBitmap(bitmap);
	}

	/** Sets the zoom, 1 being the fitted size, about the centre of the view. */
	public void zoomTo(float scale, float durationMs) {
		mSuppMatrix.setScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
		applySupp();
	}

	public float getScale() {
		float[] values = new float[9];
		mSuppMatrix.getValues(values);
		return values[0];
	}

	/** Zooms by factor about a point, within 1 to MAX_ZOOM times the fitted size. */
	public void zoomBy(float factor, float x, float y) {
		float scale = Math.max(1f, Math.min(MAX_ZOOM, getScale() * factor));
		factor = scale / getScale();
		mSuppMatrix.postScale(factor, factor, x, y);
		applySupp();
	}

	public void panBy(float dx, float dy) {
		mSuppMatrix.postTranslate(dx, dy);
		applySupp();
	}

	/** Moves the photo back over any edge it uncovered, then shows it. */
	private void applySupp() {
		Drawable d = getDrawable();
		if (d != null) {
			RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			getImageViewMatrix().mapRect(r);
			float dx = r.left > 0 ? -r.left : (r.right < getWidth() ? getWidth() - r.right : 0);
			float dy = r.top > 0 ? -r.top : (r.bottom < getHeight() ? getHeight() - r.bottom : 0);
			mSuppMatrix.postTranslate(dx, dy);
		}
		setImageMatrix(getImageViewMatrix());
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (centerJudge) {
			mSuppMatrix.reset();
			centerJudge = false;
		}
		super.onLayout(changed, left, top, right, bottom);
		applySupp();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (movingListener != null)
			movingListener.ImageMovingTouchEvent(event, this);
		if (scrollEnabled)
			scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	/** Draws the photo as shown into the canvas of the saved image. */
	public void renderInCanvas(Canvas canvas) {
		Drawable d = getDrawable();
		if (d instanceof BitmapDrawable) {
			Paint p = new Paint();
			p.setFilterBitmap(true);
			canvas.drawBitmap(((BitmapDrawable) d).getBitmap(), getImageViewMatrix(), p);
		}
	}
}
