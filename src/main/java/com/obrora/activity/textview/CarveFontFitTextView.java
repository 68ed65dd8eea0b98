/*
 * Draws text as a hole cut through a translucent filled rectangle. refitText finds, by binary
 * search, the largest text size whose one-line bounds fit the padded width and height, then clears
 * the cached StaticLayout. onDraw rebuilds that layout if needed, fills the view inside an
 * offscreen layer with the background color at 60% of its alpha, and draws the text with DST_OUT
 * so the glyphs erase the fill. The two setters only store colors, which are used at the next
 * draw.
 */
package com.obrora.activity.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import unnamed.DisplayUtil;

public class CarveFontFitTextView extends FontFitTextView {

	int hollowBackGroundColor = Color.WHITE;
	int text_color = Color.BLACK;
	StaticLayout layout ;
	Rect mbounds;
	RectF rectf ;
	
	/**
	 * With DST_OUT only the alpha of the text paint matters, so the alpha of text_color sets how
	 * fully the glyphs clear the fill.
	 */
	private PorterDuffXfermode _dstOutBlend = new PorterDuffXfermode(
			PorterDuff.Mode.DST_OUT);

	public CarveFontFitTextView(Context context) {
		super(context);
		init();
	}

	public CarveFontFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CarveFontFitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		// Width and height are still 0 during construction; onDraw sets right and bottom before
		// each use.
		rectf = new RectF(0, 0, getWidth(), getHeight());
		mbounds = new Rect();
	}

	public void setHollowBackGroundColor(int alphaOption) {
		hollowBackGroundColor = alphaOption;
	}

	public void setHollowTextColor(int txtColor) {
		text_color = txtColor;
	}

	@Override
	protected void refitText(String text, int textWidth, int textHeight) {
		if (textWidth > 0) {
			// A margin of maxFontSize + 1 is taken off as well as the padding: width 300, padding
			// 10 each side and maxFontSize 100 leave 300 - 20 - 101 = 179 px.
			int availableWidth = textWidth - this.getPaddingLeft()
					- this.getPaddingRight() - ((int) this.maxFontSize + 1);

			int availableHeight = textHeight - this.getPaddingTop()
					- this.getPaddingBottom();

			float trySize = this.maxFontSize;

			// smallerBoundSize always holds a size that fit, or 2 if none did. The loop halves the
			// gap until it is at most 1 px, so for a maximum of 100 it ends after about 7 steps.
			float smallerBoundSize = 0 + 2;
			mTestPaint.set(this.getPaint());
			Rect bounds = new Rect();
			// trySize 落在(smallerBoundSize-trySize)之间的某个值 即最终字体大小
			while (trySize - smallerBoundSize > 1) {
				float tmp = (trySize + smallerBoundSize) / 2;

				mTestPaint.setTextSize(tmp);
				mTestPaint.getTextBounds(text, 0, text.length(), bounds);

				if (bounds.width() < availableWidth
						&& bounds.height() < availableHeight) { 
					smallerBoundSize = tmp;
				} else {
					trySize = tmp;
				}
			}
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallerBoundSize);

			// Dropping the layout makes onDraw rebuild it with the new text size.
			layout = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int height = getHeight();
		int width = getWidth();
		if (layout == null) {
			// The layout spans the full view width, and horizontal placement is done by the
			// translate below.
			layout = new StaticLayout(getText(), getPaint(),
					width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);

		}
		getPaint().getTextBounds(getText().toString(), 0, getText().length(),
				mbounds);
		// Without a left, right or center gravity bit, the text starts 2 px in.
		int paddingLeft = 2;
		// LEFT is tested first, so a gravity that has both LEFT and CENTER bits goes left.
		if ((getGravity() & Gravity.LEFT) == Gravity.LEFT) {
			paddingLeft = DisplayUtil.dipToPx(getContext(), 3);
		} else if ((getGravity() & Gravity.RIGHT) == Gravity.RIGHT) {
			paddingLeft = width - mbounds.width()
					- DisplayUtil.dipToPx(getContext(), 3);
		} else if ((getGravity() & Gravity.CENTER) == Gravity.CENTER) {
			paddingLeft = (width - mbounds.width()) / 2;
		}

		// The text bounds are centered vertically, then raised by 3 dp.
		int paddingTop = (height - mbounds.height()) / 2
				- DisplayUtil.dipToPx(getContext(), 3);

		// An opaque background at alpha 255 becomes 153 here.
		int alphaOption = (int) (0.6F * Color.alpha(hollowBackGroundColor));
		getPaint().setColor(
				Color.argb(alphaOption, Color.red(hollowBackGroundColor),
						Color.green(hollowBackGroundColor),
						Color.blue(hollowBackGroundColor)));
		getPaint().setStyle(Paint.Style.FILL);

		rectf.right = width;
		rectf.bottom = height;
		// The offscreen layer keeps the DST_OUT erase from reaching anything drawn beneath this
		// view.
		int saveCount = canvas.saveLayer(rectf, null, Canvas.ALL_SAVE_FLAG);
		canvas.drawRect(rectf, getPaint());

		getPaint().setXfermode(_dstOutBlend);
		getPaint().setColor(text_color);

		canvas.translate(paddingLeft, paddingTop);
		layout.draw(canvas);

		// The paint belongs to the TextView, so the blend mode is cleared before the layer is
		// composited back.
		getPaint().setXfermode(null);
		canvas.restoreToCount(saveCount);
	}

}
