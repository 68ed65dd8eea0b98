package com.jalmetro.activity.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.obrora.activity.R;

/**
 * A one-line label that picks the largest font size (up to maxFontSize, in px) at which its text
 * fits its width and height; it refits when the text or the width changes.
 */
public class FontFitTextView extends DailyTextView {
	protected static final float MAX_FONT_SIZE_DEFAULT_VALUE = 254;
	protected float maxFontSize;
	protected Paint mTestPaint;

	public FontFitTextView(Context context) {
		super(context);
		initialise(context, null);
	}

	public FontFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialise(context, attrs);
	}

	private void initialise(Context context, AttributeSet attrs) {
		maxFontSize = MAX_FONT_SIZE_DEFAULT_VALUE;
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FontFitTextView);
			maxFontSize = ta.getDimension(0, MAX_FONT_SIZE_DEFAULT_VALUE);
			ta.recycle();
		}
		mTestPaint = new Paint();
		mTestPaint.set(getPaint());
	}

	/** Halves [2, maxFontSize] until the gap is at most 1 px and keeps the largest size that fits. */
	protected void refitText(String text, int textWidth, int textHeight) {
		if (textWidth <= 0) {
			return;
		}
		int availableWidth = textWidth - getPaddingLeft() - getPaddingRight();
		int availableHeight = textHeight - getPaddingTop() - getPaddingBottom();
		float lo = 2;
		float hi = maxFontSize;
		mTestPaint.set(getPaint());
		Rect bounds = new Rect();
		while (hi - lo > 1) {
			float size = (lo + hi) / 2;
			mTestPaint.setTextSize(size);
			mTestPaint.getTextBounds(text, 0, text.length(), bounds);
			if (bounds.width() >= availableWidth || bounds.height() >= availableHeight) {
				hi = size;
			} else {
				lo = size;
			}
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int height = getMeasuredHeight();
		refitText(getText().toString(), parentWidth, height);
		setMeasuredDimension(parentWidth, height);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		refitText(text.toString(), getWidth(), getHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw) {
			refitText(getText().toString(), w, h);
		}
	}
}
