package com.calmedex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageMovingListener;

/**
 * Overlay of the compose frame used while a cell is dragged onto another: it draws the dragged
 * photo under the finger and outlines the cell it would land on.
 */
public class ImagesMovingView extends View {
	public boolean drawBitmap = false;
	private List<Rect> targetRects = new ArrayList<Rect>();
	private Rect startRect;
	private Rect targetRect;
	private Bitmap bitmap;
	private int offsetX, offsetY;
	private ImageMovingListener delegate;
	private final Paint paint = new Paint();

	public ImagesMovingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(Color.YELLOW);
	}

	public void setTargetRects(List<Rect> rects) {
		targetRects = rects;
	}

	public void setDelegate(ImageMovingListener delegate) {
		this.delegate = delegate;
	}

	/** A null bitmap keeps the one already set, unless the start rect is cleared too. */
	public void setStartRectAndBitmap(Rect rect, Bitmap bmp) {
		startRect = rect;
		targetRect = rect;
		offsetX = offsetY = 0;
		if (bmp != null || rect == null)
			bitmap = bmp;
		invalidate();
	}

	public void clearMovingView() {
		bitmap = null;
		drawBitmap = false;
		invalidate();
	}

	public Rect getStartRect() {
		return startRect;
	}

	public Rect getTargetRect() {
		return targetRect;
	}

	/** Moves the dragged photo by dx, dy; the cell under x, y becomes the target. */
	public void movePosition(int dx, int dy, int x, int y) {
		offsetX = dx;
		offsetY = dy;
		drawBitmap = true;
		for (Rect r : targetRects) {
			if (r.contains(x, y))
				targetRect = r;
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (targetRect != null && targetRect != startRect)
			canvas.drawRect(targetRect, paint);
		if (drawBitmap && bitmap != null && startRect != null) {
			Rect dst = new Rect(startRect);
			dst.offset(offsetX, offsetY);
			canvas.drawBitmap(bitmap, null, dst, null);
		}
	}
}
