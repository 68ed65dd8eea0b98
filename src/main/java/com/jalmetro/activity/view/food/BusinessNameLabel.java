package com.jalmetro.activity.view.food;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetro.activity.textview.FontFitTextView;

/**
 * The label of a food panel that shows the name of the business; tapping it lets the user pick
 * one of the places found nearby.
 */
public class BusinessNameLabel extends FontFitTextView {
	public BusinessNameLabel(Context context) {
		super(context);
	}

	public BusinessNameLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
