/*
 * Feeds pinch gestures from a ScaleGestureDetector into the cell's zoom.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import calmedex.sephiroth.android.library.imagezoom.MaskScrollImageViewTouch;

/**
 * Zooms the photo of a collage cell with a pinch.
 */
public class ScrollImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final MaskScrollImageViewTouch view;

	public ScrollImageScaleListener(MaskScrollImageViewTouch view) {
		this.view = view;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// The factor is relative to the previous event and zoom centres on the pinch's focus;
		// returning true makes the detector measure the next step from here.
		view.zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		return true;
	}
}
