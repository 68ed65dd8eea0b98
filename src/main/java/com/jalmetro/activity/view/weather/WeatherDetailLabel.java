package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetro.activity.textview.FontFitTextView;

/**
 * Label of a weather panel that WeatherBaseView fills with the description of the weather.
 */
public class WeatherDetailLabel extends FontFitTextView {
	public WeatherDetailLabel(Context context) {
		super(context);
	}

	public WeatherDetailLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
