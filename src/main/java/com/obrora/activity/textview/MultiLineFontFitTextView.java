/*
 * Picks a text size by trying every line count from 1 to maxLineNum. For each count, getFontSize
 * binary-searches the largest size whose one-line text bounds fit the width of that many lines and
 * the height of one line, and refitText keeps the largest result. A refit runs on measure, on text
 * change and on width change, so the fitted size follows layout. maxFontSize comes from index 0 of
 * the FontFitTextView styleable, or is 254.
 */
package com.obrora.activity.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.obrora.activity.R;

import unnamed.DisplayUtil;

public class MultiLineFontFitTextView extends DailyTextView {

	private float maxFontSize;
	private Paint mTestPaint;
	private static final float MAX_FONT_SIZE_DEFAULT_VALUE = 254;

	/**
	 * setMaxLineNum does not refit by itself; the new count is used at the next measure, text
	 * change or width change.
	 */
	int maxLineNum = 1;

	public MultiLineFontFitTextView(Context context) {
		super(context);
		initialise(context, null);
	}

	public MultiLineFontFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialise(context, attrs);
	}

	public MultiLineFontFitTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs);
		initialise(context, attrs);
	}

	private void initialise(Context context, AttributeSet attrs) {

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.FontFitTextView);
			// The attribute is read as a dimension, so the value is in pixels.
			maxFontSize = a.getDimension(0,
					MAX_FONT_SIZE_DEFAULT_VALUE);
			a.recycle();
		} else {
			maxFontSize = MAX_FONT_SIZE_DEFAULT_VALUE;
		}
		// The test paint copies the view's paint, so measurements use the same typeface and style.
		mTestPaint = new Paint();
		mTestPaint.set(this.getPaint());
	}

	private void refitText(String text, int textWidth, int textHeight,
			int space) {
		if (textWidth > 0) {
			// If maxLineNum is below 1 the loop does not run, and the size is set to 0.
			float fontSize = 0, fontSizeTemp;
			for (int lineNum = 1; lineNum <= maxLineNum; lineNum++) {
				fontSizeTemp = getFontSize(text, textWidth, textHeight, lineNum);
				if (fontSizeTemp > fontSize) {
					fontSize = fontSizeTemp;
				}

			}
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		}
	}
	
	public float getFontSize(String text, int textWidth, int textHeight,
			int lineNum) {

		// The whole string is measured as a single line against the combined width of lineNum
		// lines, each line losing maxFontSize + 1. With textWidth 300, maxFontSize 40 and lineNum
		// 2 that is 600 - 82 = 518.
		int availableWidth = textWidth * lineNum
				- ((int) maxFontSize + 1) * lineNum;
		// Each line gets an equal share of the height, less 4 dp for every gap between lines. With
		// height 120, lineNum 2 and 4 dp = 8 px that is 60 - 8 = 52.
		int availableHeight = (int) ((float) textHeight / lineNum) - (lineNum - 1) * DisplayUtil.dipToPx(getContext(), 4);
		// 去除左边距
		int paddingLeft = this.getPaddingLeft();
		int paddingRight = this.getPaddingRight();

		int paddingTop = this.getPaddingTop();
		int paddingBottom = this.getPaddingBottom();

		// Padding is charged once per line on both axes.
		availableWidth = availableWidth - paddingLeft * lineNum - lineNum
				* paddingRight;

		availableHeight = availableHeight - paddingTop * lineNum
				- lineNum * paddingBottom;

		float trySize = maxFontSize;
		float smallerBoundSize = 0 + 2;
		mTestPaint.set(this.getPaint());
		Rect bounds = new Rect();
		// trySize 落在(smallerBoundSize-trySize)之间的某个值 即最终字体大小
		while (trySize - smallerBoundSize > 1) {
			float tmp = (trySize + smallerBoundSize) / 2;
			mTestPaint.setTextSize(tmp);
			mTestPaint.getTextBounds(text, 0, text.length(), bounds);
			// If availableWidth is zero or negative, no size fits, and the search falls to the
			// floor of 2.
			if (bounds.width() < availableWidth
					&& bounds.height() < availableHeight) {
				smallerBoundSize = tmp;
			} else {
				trySize = tmp;
			}
		}
		return smallerBoundSize;
	}

	public void setMaxLineNum(int maxLineNUm) {
		this.maxLineNum = maxLineNUm;
	}

	/**
	 * Re size the font so the specified text fits in the text box assuming the
	 * text box is the specified width.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super runs first so that getMeasuredHeight is valid; the width is the spec's size
		// whatever its mode.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = getMeasuredHeight();
		refitText(getText().toString(), width, height,0);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
			final int before, final int after) {
		// Before the first layout the width is 0, so refitText does nothing.
		refitText(text.toString(), this.getWidth(), this.getHeight(),0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Height-only changes do not trigger a refit.
		if (w != oldw) {
			refitText(this.getText().toString(), w, h,0);
		}
	}

	
}
