/*
 * Draws a 4 px rose bar for a percentage from 0 to 100, the percentage text right after it, and a
 * gray bar over the rest of the width.
 */
package com.obrora.activity.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download's progress: a bar with the percentage written after it.
 */
public class NumberProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int progress;

	public NumberProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A text size of 10 dp, given in pixels.
		paint.setTextSize(getResources().getDisplayMetrics().density * 10);
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		// Clamped and then redrawn. For example, 150 becomes 100 and -5 becomes 0.
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		String text = progress + "%";
		// The text's slot is its width plus 4 px on each side. For example, in a view 300 wide
		// with text 32 wide the slot is 40. At 50 % the bar ends at 130, the text starts at 134
		// and the gray runs from 170 to 300.
		float textWidth = paint.measureText(text) + 8;
		float barWidth = (getWidth() - textWidth) * progress / 100f;
		float y = getHeight() / 2f;
		paint.setColor(Color.rgb(255, 80, 120));
		canvas.drawRect(0, y - 2, barWidth, y + 2, paint);
		// The baseline is shifted by half of ascent plus descent so the text is centred on y.
		canvas.drawText(text, barWidth + 4, y - (paint.ascent() + paint.descent()) / 2, paint);
		paint.setColor(Color.LTGRAY);
		canvas.drawRect(barWidth + textWidth, y - 2, getWidth(), y + 2, paint);
	}
}
