package com.jalmetro.activity.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.ButtonStateDrawable;

/**
 * A button that darkens its background while pressed and fades it while disabled, so one image
 * serves every state.
 */
public class SAutoBgButton extends Button {
	public SAutoBgButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setBackgroundDrawable(Drawable d) {
		super.setBackgroundDrawable(d == null ? null : new ButtonStateDrawable(this, d));
	}
}
