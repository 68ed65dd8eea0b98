package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetro.activity.textview.FontFitTextView;

/**
 * Label of a weather panel that WeatherBaseView fills with the humidity.
 */
public class WeatherHumidityLabel extends FontFitTextView {
	public WeatherHumidityLabel(Context context) {
		super(context);
	}

	public WeatherHumidityLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
