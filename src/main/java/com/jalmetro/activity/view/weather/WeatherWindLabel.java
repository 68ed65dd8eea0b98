package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetro.activity.textview.FontFitTextView;

/**
 * Label of a weather panel that WeatherBaseView fills with the wind speed.
 */
public class WeatherWindLabel extends FontFitTextView {
	public WeatherWindLabel(Context context) {
		super(context);
	}

	public WeatherWindLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
