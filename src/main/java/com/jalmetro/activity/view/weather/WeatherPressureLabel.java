package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetro.activity.textview.FontFitTextView;

/**
 * Label of a weather panel that WeatherBaseView fills with the air pressure.
 */
public class WeatherPressureLabel extends FontFitTextView {
	public WeatherPressureLabel(Context context) {
		super(context);
	}

	public WeatherPressureLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
