package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetro.activity.textview.FontFitTextView;

/**
 * Label of a weather panel that WeatherBaseView fills with the precipitation.
 */
public class WeatherPrecipLabel extends FontFitTextView {
	public WeatherPrecipLabel(Context context) {
		super(context);
	}

	public WeatherPrecipLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
