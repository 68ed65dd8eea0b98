/*
 * Draws a light grey outline over the image: the constructor sets up a 2 px stroke paint once, and
 * onDraw paints it after the image so the border lies on top.
 */
package com.calmedex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView with a thin light border, used for the thumbnails of the decoration lists. */
public class BorderImageView extends ImageView {
	private final Paint borderPaint = new Paint();

	public BorderImageView(Context context) {
		this(context, null);
	}

	public BorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);
		borderPaint.setColor(Color.LTGRAY);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A stroke is centred on its path, so insetting by 1 px keeps the whole 2 px line inside
		// the view.
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, borderPaint);
	}
}
