/*
 * Each run posts itself for the next minute boundary, and stop removes the pending post.
 */
package com.brinedor.battery.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The lock screen's clock (hours and minutes), ticking between start and stop.
 */
public class CustomClock extends TextView implements Runnable {

	public CustomClock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void start() {
		run();
	}

	public void stop() {
		removeCallbacks(this);
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		setText(DateFormat.format("HH:mm", now));
		// At 45 s past a minute the remainder is 45000, so the next tick comes 15000 ms later, on
		// the minute.
		postDelayed(this, 60000L - now % 60000L);
	}
}
