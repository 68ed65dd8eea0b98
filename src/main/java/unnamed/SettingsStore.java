/*
 * Each call fetches the private "battery_settings" preferences anew, and writes go through apply,
 * which updates the values at once but saves to disk in the background without reporting a
 * failure.
 */
package unnamed;

import android.content.Context;

/**
 * The charge lock screen's settings ("battery_settings" preferences): flags such as
 * "showLockScreen" and times such as "EnterTime".
 */
public class SettingsStore {
	private static final String PREFS_NAME = "battery_settings";

	public static boolean getBoolean(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, 0).getBoolean(key, false);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		context.getSharedPreferences(PREFS_NAME, 0).edit().putBoolean(key, value).apply();
	}

	/**
	 * The long accessors take the context last, unlike the boolean ones; a missing key gives
	 * defValue, while a key stored with another type makes getLong throw ClassCastException.
	 */
	public static long getLong(String key, long defValue, Context context) {
		return context.getSharedPreferences(PREFS_NAME, 0).getLong(key, defValue);
	}

	public static void putLong(String key, long value, Context context) {
		context.getSharedPreferences(PREFS_NAME, 0).edit().putLong(key, value).apply();
	}
}
