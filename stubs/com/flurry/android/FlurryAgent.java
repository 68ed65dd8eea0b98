/*
 * Stand-in for the Flurry analytics SDK, a service that can't be had here: events are written
 * to the log and sent nowhere.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static boolean logEnabled = true;

	public static void init(Context context, String apiKey) {
	}

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void setReportLocation(boolean report) {
	}

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}

	public static void logEvent(String event) {
		if (logEnabled) {
			Log.i(TAG, event);
		}
	}

	public static void logEvent(Object event) {
		logEvent(String.valueOf(event));
	}

	public static void logEvent(String event, Map<String, String> params) {
		if (logEnabled) {
			Log.i(TAG, event + " " + params);
		}
	}
}
