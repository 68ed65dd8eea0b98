package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetro.activity.textview.FontFitTextView;

/**
 * Label of a weather panel that WeatherBaseView fills with the bare temperature number.
 */
public class WeatherTempWCLabel extends FontFitTextView {
	public WeatherTempWCLabel(Context context) {
		super(context);
	}

	public WeatherTempWCLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
