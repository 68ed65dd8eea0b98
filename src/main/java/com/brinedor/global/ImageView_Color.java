package com.brinedor.global;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An icon of the text input bar that is shown faded while it is disabled. */
public class ImageView_Color extends ImageView {

	public ImageView_Color(Context context) {
		super(context);
	}

	public ImageView_Color(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setAlpha(enabled ? 1.0f : 0.4f);
	}
}
