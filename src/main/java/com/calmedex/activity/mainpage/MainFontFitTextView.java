/*
 * A TextView that sets its text to the largest pixel size that still fits inside its padded box.
 * It finds that size by a binary search between 2 and maxFontSize, measuring on a separate Paint
 * copy. The maximum comes from the first FontFitTextView attribute, with a default of 254.
 * Refitting runs on measure, on text change and on width change; touch and horizontal scrolling
 * are disabled.
 */
package com.calmedex.activity.mainpage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

import com.obrora.activity.R;

public class MainFontFitTextView extends TextView
{
	/**
	 * The value is in pixels, because the fitted size is applied with COMPLEX_UNIT_PX.
	 */
	protected static final float MAX_FONT_SIZE_DEFAULT_VALUE = 254;
	protected float maxFontSize;
	/**
	 * Trial sizes are set on this copy so the view's own paint is not changed while searching.
	 */
	protected Paint mTestPaint;

	public MainFontFitTextView(Context context)
	{
		super(context);
		initialise(context, null);
	}

	public MainFontFitTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initialise(context, attrs);
	}

	public MainFontFitTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initialise(context, attrs);
	}

	public void setMaxFontSize(float maxPixelSize)
	{
		maxFontSize = maxPixelSize;
	}

	@Override
	public boolean canScrollHorizontally(int x)
	{
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// Returning false consumes no touch events, so they fall through to the parent.
		return false;
	}

	private void initialise(Context context, AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontFitTextView);
			// getDimension converts the attribute to pixels; recycle() returns the TypedArray to
			// the system.
			maxFontSize = a.getDimension(0, MAX_FONT_SIZE_DEFAULT_VALUE);
			a.recycle();
		}
		else
		{
			maxFontSize = MAX_FONT_SIZE_DEFAULT_VALUE;
		}

		mTestPaint = new Paint();
		mTestPaint.set(this.getPaint());
	}

	/* Re size the font so the specified text fits in the text box
	 * assuming the text box is the specified width.
	 */
	protected void refitText(String text, int textWidth, int height)
	{
		// onTextChanged can pass a width of 0 before layout; refitting is skipped in that case.
		if (textWidth <= 0)
			return;
		int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
		int targetHeight = height - getPaddingTop() - getPaddingBottom();
		float hi = maxFontSize;
		float lo = 2;
		final float threshold = 1.0f;

		mTestPaint.set(this.getPaint());

		Rect bounds = new Rect();
		// Example: hi=254 and lo=2 leave a gap of 252, which halves to 0.98 after 8 passes. If the
		// padding exceeds the size, every trial is too big and lo stays at 2.
		while ((hi - lo) > threshold)
		{
			float size = (hi + lo) / 2;
			mTestPaint.setTextSize(size);

			mTestPaint.getTextBounds(text, 0, text.length(), bounds);

			// Touching the target exactly counts as too big.
			if (bounds.width() >= targetWidth || bounds.height() >= targetHeight)
			{
				hi = size; // too big
			}
			else
			{
				lo = size; // too small
			}
		}
		// Use lo so that we undershoot rather than overshoot
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

		int measuredHeight = getMeasuredHeight();

		// The text is fitted to the spec's width rather than the measured width, and that width is
		// then forced as the measured width.
		refitText(this.getText().toString(), parentWidth, measuredHeight);

		this.setMeasuredDimension(parentWidth, measuredHeight);
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start, final int before, final int after)
	{
		refitText(text.toString(), this.getWidth(), this.getHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// A change in height alone does not trigger a refit.
		if (w != oldw)
		{
			refitText(this.getText().toString(), w, h);
		}
	}
}
