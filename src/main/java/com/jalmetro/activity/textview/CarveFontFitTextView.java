/*
 * Draws its text as a cut-out. onDraw fills the whole view with the hollow background color at 60%
 * of its alpha in an offscreen layer, then draws the text with DST_OUT so the glyphs punch holes
 * through that fill. refitText picks the text size by binary search and clears the cached layout,
 * and onDraw rebuilds it on the next frame.
 */
package com.jalmetro.activity.textview;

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

import unnamed.DensityUtil;

public class CarveFontFitTextView extends FontFitTextView
{
	int hollowBackGroundColor=Color.WHITE;
	int text_color=Color.BLACK;
	
	public CarveFontFitTextView(Context context)
	{
		super(context);
		init();
	}
	public CarveFontFitTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	public CarveFontFitTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs);
		init();
	}
	
	private void init()
	{
		// At construction the width and height are still 0; onDraw sets right and bottom on every
		// frame.
		rectf = new RectF(0,0,getWidth(),getHeight());
		mbounds=new Rect();
	}
	
	public void setHollowBackGroundColor(int color){
		this.hollowBackGroundColor=color;
	}
	
	public void setHollowTextColor(int color)
	{
		this.text_color=color;
	}
	
	private PorterDuffXfermode _dstOutBlend=new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
	RectF rectf;
	StaticLayout layout;
	Rect mbounds;
	@Override
	protected void refitText(String text, int textWidth, int textHeight)
	{
		if (textWidth > 0)
		{
            // maxFontSize+1 pixels are reserved on top of the horizontal padding.
            int availableWidth = textWidth - getPaddingLeft() - getPaddingRight() - (((int) maxFontSize)+1);
            int availableHeight = textHeight - getPaddingTop() - getPaddingBottom();

            final float maxTextSize = maxFontSize;
            final float minTextSize = 2;

            float lowerLimit = minTextSize;
            float upperLimit = maxTextSize;

            mTestPaint.set(getPaint());
            Rect rect=new Rect();
			// Worked example with maxFontSize 100: the search tries 51, then moves whichever bound
			// failed, and stops once the bounds are 1 apart. lowerLimit ends as the largest size
			// that was tried and fit, or 2 if none fit. Empty text has zero-size bounds, so the
			// result approaches the maximum.
			while ((upperLimit - lowerLimit) > 1)
			{
                float textSize = (lowerLimit + upperLimit)/2;
                mTestPaint.setTextSize(textSize);
                String str = text;
                mTestPaint.getTextBounds(str, 0, str.length(), rect);
                if(rect.width()>=availableWidth || rect.height()>=availableHeight)
                {
                    upperLimit = textSize;
                }
                else
                {
                    lowerLimit = textSize;
                }
			}
			setTextSize(TypedValue.COMPLEX_UNIT_PX, lowerLimit);
			layout=null;
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		int _height=getHeight();
		int _width=getWidth();
		if(layout==null)
			layout=new StaticLayout(getText(), getPaint(), _width, Layout.Alignment.ALIGN_NORMAL, 1.f, 1.f, false);
		getPaint().getTextBounds(getText().toString(), 0, getText().length(), mbounds);
		
		int x=2,y;   
        // Left, right and center gravity each set x, keeping a 3 dp inset at the sides; if none of
        // them matches, x stays at 2 px.
        if((getGravity()&Gravity.LEFT)==Gravity.LEFT){
        	x=(int)DensityUtil.dpToPx(getContext(), 3.f);
        }
        else if((getGravity()&Gravity.RIGHT)==Gravity.RIGHT){
        	x=_width-mbounds.width()-(int)DensityUtil.dpToPx(getContext(), 3.f);
        }
        else if((getGravity()&Gravity.CENTER)==Gravity.CENTER){
        	x=(_width-mbounds.width())/2;
        }
        
        y=(_height-mbounds.height())/2-(int)DensityUtil.dpToPx(getContext(), 3.f);
        
        int textColor=hollowBackGroundColor; 
		// With an opaque white background, the alpha 255 becomes 153.
		getPaint().setColor(Color.argb((int)( 0.6f*Color.alpha(textColor)),Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
		
		getPaint().setStyle(Paint.Style.FILL);
		
        rectf.right=_width;
        rectf.bottom=_height;
        // The layer keeps DST_OUT inside the view's own offscreen buffer, so the holes only clear
        // the fill and not whatever was drawn beneath the view.
        int saveCount=canvas.saveLayer(rectf, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawRect(rectf, getPaint());
        
        getPaint().setXfermode(_dstOutBlend);
        // Under DST_OUT only the source alpha counts, so the alpha of text_color decides how much
        // of the fill each glyph clears.
        getPaint().setColor(text_color);
        canvas.translate(x, y);
        layout.draw(canvas);
        // The paint is reset because it is the view's own paint and later draws must not keep the
        // blend mode.
        getPaint().setXfermode(null);
        canvas.restoreToCount(saveCount);
	}
	
}
