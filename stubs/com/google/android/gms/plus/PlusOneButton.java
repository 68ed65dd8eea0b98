/*
 * Stand-in for Play services' +1 button: there is no Google account here, so it shows an empty
 * frame and never reports a +1.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlusOneButton extends FrameLayout {
	public interface OnPlusOneClickListener {
		void onPlusOneClick(Intent intent);
	}

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPlusOneClickListener(OnPlusOneClickListener listener) {
	}

	public void initialize(String url, int activityRequestCode) {
	}
}
