/*
 * A FrameLayout whose backgrounds set through setBackgroundDrawable are each wrapped in an
 * AutoBgDrawable bound to this view.
 */
package com.obrora.activity.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AutoBgDrawable;

public class SAutoBgFrameLayout extends FrameLayout {

	public SAutoBgFrameLayout(Context context) {
		super(context);
	}

	public SAutoBgFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SAutoBgFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void setBackgroundDrawable(Drawable background) {
		// No null check comes first, so a null background is passed into the wrapper too.
		super.setBackgroundDrawable(new AutoBgDrawable(this,background));

	}
	

}
