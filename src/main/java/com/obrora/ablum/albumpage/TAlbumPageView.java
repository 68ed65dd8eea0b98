package com.obrora.ablum.albumpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.PageBitmapSource;
import unnamed.PageIndexListener;
import unnamed.PageSizeListener;

/**
 * Shows an album one page at a time: the page picture fitted into the view inside its margins; a
 * swipe to the left turns to the next page, to the right to the previous one.
 */
public class TAlbumPageView extends View {
	private PageBitmapSource bitmapProvider;
	private PageSizeListener sizeObserver;
	private PageIndexListener pageObserver;
	private int currentIndex;
	private Bitmap pageBitmap;
	private int viewMode = 1;
	private final RectF margins = new RectF();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private float downX;

	public TAlbumPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBitmapProvider(PageBitmapSource provider) {
		bitmapProvider = provider;
		refresh();
	}

	public void setSizeChangedObserver(PageSizeListener observer) {
		sizeObserver = observer;
	}

	public void setPageChangedObserver(PageIndexListener observer) {
		pageObserver = observer;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public int getPageCount() {
		return bitmapProvider == null ? 0 : bitmapProvider.getPageCount();
	}

	/** Shows page index, kept within the pages. */
	public void setCurrentIndex(int index) {
		currentIndex = Math.max(0, Math.min(index, getPageCount() - 1));
		refresh();
	}

	/** Turns to page index and tells the page observer. */
	private void turnTo(int index) {
		setCurrentIndex(index);
		if (pageObserver != null) {
			pageObserver.onPageIndexChanged(currentIndex);
		}
	}

	public void nextPage() {
		turnTo(currentIndex + 1);
	}

	/** Reloads the current page's picture, e.g. after a photo went into it. */
	public void refresh() {
		pageBitmap = null;
		if (bitmapProvider != null && getPageCount() > 0) {
			pageBitmap = bitmapProvider.getPageBitmap(getWidth(), getHeight(), currentIndex);
		}
		invalidate();
	}

	/** Pressure and two-page landscape have no effect on a one-page view. */
	public void setEnableTouchPressure(boolean enable) {
	}

	public void set2PagesLandscape(boolean twoPages) {
	}

	public void setViewMode(int mode) {
		viewMode = mode;
	}

	public int getViewMode() {
		return viewMode;
	}

	/** Margins as parts of the view's width and height. */
	public void setMargins(float left, float top, float right, float bottom) {
		margins.set(left, top, right, bottom);
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
		refresh();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (sizeObserver != null) {
			sizeObserver.onSizeChanged(w, h);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX;
			if (Math.abs(dx) > getWidth() / 6f) {
				turnTo(currentIndex + (dx < 0 ? 1 : -1));
			} else {
				performClick();
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (pageBitmap == null || pageBitmap.isRecycled()) {
			return;
		}
		float left = getWidth() * margins.left, top = getHeight() * margins.top;
		float w = getWidth() * (1 - margins.left - margins.right);
		float h = getHeight() * (1 - margins.top - margins.bottom);
		float scale = Math.min(w / pageBitmap.getWidth(), h / pageBitmap.getHeight());
		float bw = pageBitmap.getWidth() * scale, bh = pageBitmap.getHeight() * scale;
		RectF dst = new RectF(left + (w - bw) / 2, top + (h - bh) / 2, 0, 0);
		dst.right = dst.left + bw;
		dst.bottom = dst.top + bh;
		canvas.drawBitmap(pageBitmap, null, dst, paint);
	}
}
