package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetro.activity.textview.FontFitTextView;

/**
 * Label of a weather panel that WeatherBaseView fills with the temperature with its unit.
 */
public class WeatherTempLabel extends FontFitTextView {
	public WeatherTempLabel(Context context) {
		super(context);
	}

	public WeatherTempLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
