package com.obrora.activity.link.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import unnamed.TextScaler;

/**
 * A text label of a link part (date, time); its text size scales with the part.
 */
public class UILabel extends TextView implements TextScaler {

	public UILabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void scaleText(TextView view, float scaleX, float scaleY) {
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getTextSize() * scaleY);
	}
}
