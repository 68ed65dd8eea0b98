/*
 * Builds a collage cell: a frame holding a zoomable image view that fills the cell, a title label
 * pinned to the top and a caption label pinned to the bottom, with both labels sending clicks to a
 * check-in listener. The constructor's bitmap is kept in centerSrcBmp and replaced through the two
 * update methods. setFrame moves and resizes the cell by rewriting its FrameLayout margins and
 * size, either at once or through a scale animation followed by a translate animation chained in
 * onAnimationEnd. renderInCanvas draws the image and both labels onto an external canvas,
 * offsetting each one by its layout position.
 */
package com.jalmetro.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import unnamed.CheckInClickListener;
import unnamed.ScrollImageClickListener;
import unnamed.ScrollImageResetTask;
import unnamed.ImageMovingListener;

import calmedex.sephiroth.android.library.imagezoom.MaskScrollImageViewTouch;

public class TCollageScrollImageView extends BaseView implements Animation.AnimationListener
{
	private String TAG = "TCollageScrollImageView";
	public MaskScrollImageViewTouch centerView = null;
	private AutoResizeTextView titleLabel = null;
	private AutoResizeTextView captionLabel = null;
	/**
	 * Last rect applied by setFrame; isSameRect compares against it so a repeated call with the
	 * same rect skips the relayout, the animation and the text reset.
	 */
	private RectF cuRectF = new RectF();
	private Bitmap centerSrcBmp;
	/**
	 * The animation fields are kept so that onAnimationEnd can tell which step finished by
	 * comparing references.
	 */
	private	Animation		transanimation;
	private	Animation		scalesanimation;
	
	
	/**
	 * Layout params of this view inside its parent; setFrame casts getLayoutParams to this type,
	 * so the parent must supply FrameLayout.LayoutParams.
	 */
	public FrameLayout.LayoutParams lpFrameLayout;
	
	public  TCollageScrollImageView(Context context, Bitmap centerSrc)
	{
		super(context);
		centerSrcBmp = centerSrc;
        createSubViews(context,centerSrcBmp);
	}
	
	public Bitmap getImage()
	{
		return centerSrcBmp;
	}
	
	@Override
	protected void init() {
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev){
		// Returning false never intercepts, so touches reach the image view and the labels
		// directly.
		return false;
	}
	
	private void createSubViews(Context context,Bitmap srcBitmap)
	{
		
		float tmpDensity = this.getResources().getDisplayMetrics().density;
		
		// sizes are doubled on high-density screens
		int multiplyer = 1;
		// For example, a density of 3.0 gives multiplyer 2, so the title is 100 px high with 10 px
		// margins, while a density of 2.0 keeps 50 px and 5 px; these are raw pixels, not dp.
		if (tmpDensity > 2.1)
		{
			multiplyer = 2;
		}
		
		centerView = new MaskScrollImageViewTouch(context);
		centerView.setOnClickListener(new ScrollImageClickListener(this));
		centerView.setImageBitmap(srcBitmap);
		FrameLayout.LayoutParams magiclp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		magiclp.gravity = Gravity.TOP | Gravity.LEFT;
		// The image view is added first, so the labels added after it draw above it in the frame.
		this.addView(centerView, magiclp);
		
		
		titleLabel = new AutoResizeTextView(context);
		titleLabel.setTextSize(25);
		titleLabel.setMinTextSize(15);
		titleLabel.setTextColor(Color.WHITE);

		titleLabel.setShadowLayer(2, 2, 2, Color.BLACK);
		FrameLayout.LayoutParams titlelp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, 50 * multiplyer);
		titlelp.gravity = Gravity.TOP | Gravity.LEFT;
		titlelp.leftMargin 	= 5 * multiplyer;
		titlelp.rightMargin = 5 * multiplyer;
		titleLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		titleLabel.setSingleLine(true);
		titleLabel.setEllipsize(null);
		this.addView(titleLabel, titlelp);
		titleLabel.setOnClickListener(new CheckInClickListener(this,this));
				
		captionLabel = new AutoResizeTextView(context);
		captionLabel.setTextSize(15);
		captionLabel.setMinTextSize(8);
		captionLabel.setTextColor(Color.WHITE);
		
		captionLabel.setShadowLayer(1, 1, 1, Color.BLACK);
		FrameLayout.LayoutParams captionlp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, 30 * multiplyer);
		// Bottom gravity keeps the caption at the bottom edge; renderInCanvas reproduces this by
		// hand.
		captionlp.gravity = Gravity.BOTTOM | Gravity.LEFT;
		captionlp.leftMargin 	= 5 * multiplyer;
		captionlp.rightMargin 	= 5 * multiplyer;
		
		this.addView(captionLabel, captionlp);
		captionLabel.setSingleLine(true);
		captionLabel.setEllipsize(null);
		captionLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		captionLabel.setOnClickListener(new CheckInClickListener(this,this));
		
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
	}
	
	
	public void updateCenterViewImage(Bitmap srcBitmap)
	{
		// The stored bitmap is updated even when centerView is null, so getImage and
		// getCenterBitmap always return the latest bitmap.
		centerSrcBmp = srcBitmap;
		if(centerView != null)
			centerView.setImageBitmap(srcBitmap);
	}
	
	public void updateCenterViewImageWithSameScale(Bitmap srcBitmap)
	{
		centerSrcBmp = srcBitmap;
		if(centerView != null)
			centerView.setImageBitmap(srcBitmap,false);
	}
	
	public Bitmap getCenterBitmap()
	{
		return centerSrcBmp;
	}
	
	public MaskScrollImageViewTouch getCenterView()
	{
		return centerView;
	}
	
	public AutoResizeTextView getTitleView()
	{
		return titleLabel;
	}
	
	public AutoResizeTextView getCaptionView()
	{
		return captionLabel;
	}
	
	/**
	 * Resets the size of each label that has non-empty text and sets the same text again so it is
	 * laid out at the new size; empty labels are left alone.
	 */
	private void resetTextLayout()
	{
		if(titleLabel.getText().toString().length() > 0)
		{
			titleLabel.resetTextSize();
			titleLabel.setText(titleLabel.getText().toString());
		}
			
		if(captionLabel.getText().toString().length() > 0)
		{
			captionLabel.resetTextSize();
			captionLabel.setText(captionLabel.getText().toString());
		}
	}
	
	@Override
	public void setFrame(RectF toRect,boolean animated) {
		// The frame is copied even when the rect is unchanged, so frame always holds the last
		// requested rect.
		frame.left = toRect.left;
		frame.top = toRect.top;
		frame.right = toRect.right;
		frame.bottom = toRect.bottom;
		if(!isSameRect(toRect))
		{
			lpFrameLayout = (FrameLayout.LayoutParams)getLayoutParams();
			// Offsets are taken before the margins are overwritten; for example, an old leftMargin
			// of 10 and a new left of 40.7 give dx 30 after the int cast.
			float dx = (int)toRect.left -lpFrameLayout.leftMargin;
			float dy = (int)toRect.top  -lpFrameLayout.topMargin;
			
			// Margins and size are truncated to whole pixels by the int casts.
			lpFrameLayout.leftMargin 	= (int)toRect.left;
			lpFrameLayout.topMargin 	= (int)toRect.top;
			lpFrameLayout.width 		= (int)toRect.width();
			lpFrameLayout.height 		= (int)toRect.height();
			
			if(animated)
			{
				// Clearing first stops any step that is still running before a new chain starts.
				this.clearAnimation();
				
				// The translate step is only built here; onAnimationEnd attaches it once the scale
				// step ends.
				transanimation = new TranslateAnimation(0,dx,0,dy);
				transanimation.setAnimationListener(this);
				transanimation.setInterpolator(new AccelerateDecelerateInterpolator());
				transanimation.setDuration(300);
				
				float scaleX = (float)toRect.width()/lpFrameLayout.width;
				float scaleY = (float)toRect.height()/lpFrameLayout.height;
				scalesanimation = new ScaleAnimation(1.0f,scaleX,1.0f,scaleY);
				scalesanimation.setAnimationListener(this);
				scalesanimation.setInterpolator(new AccelerateDecelerateInterpolator());
				scalesanimation.setDuration(50);
				// Only the scale step is attached now, which begins the chain.
				this.setAnimation(scalesanimation);
				
			}
			else
			{
				// Without animation the new params are applied at once and the image view is
				// zoomed with zoomTo(1.0f, 2.0f).
				setLayoutParams(lpFrameLayout);
				
				centerView.zoomTo(1.0f, 2.0f);
			}
			// Recorded after the change so that the next call with an identical rect is a no-op.
			cuRectF.left 	= toRect.left;
			cuRectF.top 	= toRect.top;
			cuRectF.bottom 	= toRect.bottom;
			cuRectF.right 	= toRect.right;
			
			resetTextLayout();
			
		}
	}
	/**
	 * 是否与当前Frame一致 == true不需要重新刷新视图
	 * @param frame
	 * @return
	 */
	private boolean isSameRect(RectF frame)
	{
		// Exact float comparison: any difference, even a fractional one, counts as a new rect.
		if(	frame.left 	== cuRectF.left &&
			frame.top 	== cuRectF.top &&
			frame.bottom== cuRectF.bottom &&
			frame.right	== cuRectF.right)
			return true;
		else 
			return false;
	}
	
	@Override
	public void renderInCanvas(Canvas canvas)
	{
		if(centerView != null)
		{
			// Each save/restore pair keeps one child's translate and clip from affecting the next
			// child.
			canvas.save();
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) centerView.getLayoutParams();
			canvas.translate(lp.leftMargin,lp.topMargin);
			canvas.clipRect(0, 0, centerView.getWidth(), centerView.getHeight());
			centerView.renderInCanvas(canvas);
			canvas.restore();
		}
		
		if(titleLabel != null)
		{
			
			canvas.save();
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleLabel.getLayoutParams();
			canvas.translate(lp.leftMargin, lp.topMargin);
			canvas.clipRect(0, 0, titleLabel.getWidth(), titleLabel.getHeight());
			// The labels are drawn with View.draw, whereas the image view uses its own
			// renderInCanvas.
			titleLabel.draw(canvas);
			canvas.restore();
		}
		
		if(captionLabel != null)
		{
			canvas.save();
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) 
					captionLabel.getLayoutParams();
			// The caption's vertical position comes from this view's height minus the label
			// height, not from topMargin; for example, a view 400 px high with a caption height of
			// 30 draws the caption at y 370.
			canvas.translate(lp.leftMargin, getHeight() -lp.height);
			canvas.clipRect(0, 0, captionLabel.getWidth(), captionLabel.getHeight());
			captionLabel.draw(canvas);
			canvas.restore();
		}
	}
	
	@Override
	public void setLongClickDelegate( View.OnLongClickListener listener ) {
		// Long-click and moving delegates go only to the image view and are ignored when it is
		// absent.
		if ( centerView != null ) {
			centerView.setOnLongClickListener(listener);
		}
	}
	
	@Override
	public void setImageMovingDelegate( ImageMovingListener listener ) {
		if ( centerView != null ) {
			centerView.setMovingListener(listener);
		}
	}
	
	public void setImageTouchViewScrollEnabled(boolean enabled){
		
		if(centerView != null)
		{
			centerView.setScrollEnabled(enabled);
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// the scale step runs first, then the translate step
		if(animation == scalesanimation && transanimation != null)
			this.setAnimation(transanimation);
		// When the translate step ends, a ScrollImageResetTask for this view is posted with zero
		// delay, so it runs on a later pass of the current thread's message queue rather than
		// inside the animation callback.
		if(animation == transanimation)
			new Handler().postDelayed(new ScrollImageResetTask(this), 0);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	
}
