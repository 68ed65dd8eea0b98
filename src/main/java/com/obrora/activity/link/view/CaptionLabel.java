package com.obrora.activity.link.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title of a link header, which the user can edit by tapping it.
 */
public class CaptionLabel extends UILabel {

	public CaptionLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
