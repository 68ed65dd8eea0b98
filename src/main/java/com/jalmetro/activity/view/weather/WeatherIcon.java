package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of a weather panel that WeatherBaseView fills with the icon of the current weather.
 */
public class WeatherIcon extends ImageView {
	public WeatherIcon(Context context) {
		super(context);
	}

	public WeatherIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
