/*
 * Builds its one title label in code rather than from a layout, and setActionBarTitle changes only
 * that label's text.
 */
package com.brinedor.photoselector.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The picker's action bar: a bar with a centred title.
 */
public class CommonActionBarView extends RelativeLayout {
	private final TextView titleView;

	public CommonActionBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		// The label fills the whole bar, so centre gravity puts the text in the bar's middle.
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setActionBarTitle(String title) {
		titleView.setText(title);
	}
}
