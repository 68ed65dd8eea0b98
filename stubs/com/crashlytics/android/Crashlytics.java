/*
 * Stand-in for the Crashlytics crash-reporting SDK, a service that can't be had here: it
 * writes what the app reports to the log and sends nothing.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
	private static final String TAG = "Crashlytics";

	public static void logException(Throwable throwable) {
		Log.w(TAG, "logException", throwable);
	}

	public static void log(String message) {
		Log.i(TAG, message);
	}
}
