/*
 * Picks the largest text size that fits the view when the text may wrap over 1 to maxLineNum
 * lines. For each line count, getFontSize binary-searches a size, and refitText applies the
 * largest of these results. Refitting happens on measure, on text change and on width change.
 */
package com.jalmetro.activity.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.obrora.activity.R;

import unnamed.DensityUtil;

public class MultiLineFontFitTextView extends DailyTextView {

	// Default maximum text size for this text view
	private static final float MAX_FONT_SIZE_DEFAULT_VALUE = 254;
	private float maxFontSize;
	private Paint mTestPaint;
	int maxLineNum=1;

	public MultiLineFontFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialise(context, attrs);
	}

	public MultiLineFontFitTextView(Context context) {
		super(context);
		initialise(context, null);
	}

	public MultiLineFontFitTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs);
		initialise(context, attrs);
	}

	private void initialise(Context context, AttributeSet attrs) {

		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs,
					R.styleable.FontFitTextView);
			// Index 0 of the FontFitTextView styleable is the maximum size, and it falls back to
			// 254.
			maxFontSize = ta.getDimension(0, MAX_FONT_SIZE_DEFAULT_VALUE);

			ta.recycle();
		} else
			maxFontSize = MAX_FONT_SIZE_DEFAULT_VALUE;

		mTestPaint = new Paint();
		mTestPaint.set(this.getPaint());
	}

	private void refitText(String text, int textWidth, int textHeight,
			int paddingwidth) {
		if (textWidth > 0) {
			float maxSize = 0;
			// refitText ignores its last argument; the loop passes each line count as
			// getFontSize's last parameter.
			for(int i=1;i<=maxLineNum;i++)
			{
				float size = getFontSize(text, textWidth, textHeight, i);
				if (size > maxSize) {
					maxSize = size;
				}
			}
			setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize);
		}
	}

	public float getFontSize(String text, int textWidth, int textHeight,
			int paddingwidth) {
		// Allowing n lines gives n times the width and 1/n of the height, less 4 dp of spacing per
		// extra line. Example with width 300, height 200, n = 2 and 4 dp = 8 px: the width is 600
		// − 510 = 90 and the height is 100 − 8 = 92, before the padding times 2 is taken off.
		int availableWidth = (textWidth * paddingwidth) - (((int) maxFontSize+1)*paddingwidth);
		int availableHeight = (int)((float)textHeight / paddingwidth) - ( (paddingwidth - 1) * (int)DensityUtil.dpToPx(getContext(), 4.f));
		// 多行行距

		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();
		availableWidth = availableWidth - (paddingLeft * paddingwidth) - (paddingRight * paddingwidth);
		availableHeight = availableHeight - (paddingTop * paddingwidth) - (paddingBottom * paddingwidth);

		final float maxTextSize = maxFontSize;
		final float minTextSize = 2;

		float lowerLimit = minTextSize;
		float upperLimit = maxTextSize;

		// The paint is copied again on each call, so any typeface or style change since
		// construction is included.
		mTestPaint.set(this.getPaint());
		Rect rect = new Rect();
		while ((upperLimit - lowerLimit) > 1) {
			float textSize = (lowerLimit + upperLimit) / 2;
			mTestPaint.setTextSize(textSize);
			String str = text;
			mTestPaint.getTextBounds(str, 0, str.length(), rect);
			if (rect.width() >= availableWidth
					|| rect.height() >= availableHeight) {
				upperLimit = textSize;
			} else {
				lowerLimit = textSize;
			}
		}
		// This is the largest tried size that fit, or 2 if none fit.
		return lowerLimit;
	}

	public void setMaxLineNum(int num)
	{
		// The new value does not refit by itself; it applies at the next measure, text change or
		// width change.
		maxLineNum=num;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		// The height comes from super's measurement, while the width is taken straight from the
		// spec.
		int parentHeight = this.getMeasuredHeight();

		refitText(this.getText().toString(), parentWidth, parentHeight, 0);
		this.setMeasuredDimension(parentWidth, parentHeight);
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
			final int before, final int after) {
		// Before layout the width is 0, so refitText does nothing.
		refitText(text.toString(), this.getWidth(), this.getHeight(), 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// A change in height alone does not trigger a refit.
		if (w != oldw) {
			refitText(this.getText().toString(), w, h, 0);
		}
	}
}
