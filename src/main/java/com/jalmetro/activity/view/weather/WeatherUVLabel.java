package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetro.activity.textview.FontFitTextView;

/**
 * Label of a weather panel that WeatherBaseView fills with the UV index.
 */
public class WeatherUVLabel extends FontFitTextView {
	public WeatherUVLabel(Context context) {
		super(context);
	}

	public WeatherUVLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
