package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes preference values: the forms without a file name use the app's one
 * preference file {@value #PREFS_NAME}; the others name their own file.
 */
public class PreferenceUtils {
	public static final String PREFS_NAME = "config";

	private static SharedPreferences prefs(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context, PREFS_NAME).getBoolean(key, defValue);
	}

	public static boolean getBoolean(Context context, String prefsName, String key) {
		return prefs(context, prefsName).getBoolean(key, false);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context, PREFS_NAME).edit().putBoolean(key, value).apply();
	}

	public static void putBoolean(Context context, String prefsName, String key, boolean value) {
		prefs(context, prefsName).edit().putBoolean(key, value).apply();
	}

	public static void setBooleanFlag(Context context, String key, boolean value) {
		putBoolean(context, key, value);
	}

	public static int getInt(Context context, String key) {
		return prefs(context, PREFS_NAME).getInt(key, 0);
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context, PREFS_NAME).edit().putInt(key, value).apply();
	}

	public static String getString(Context context, String key) {
		return prefs(context, PREFS_NAME).getString(key, null);
	}

	public static void saveString(Context context, String prefsName, String key, String value) {
		prefs(context, prefsName).edit().putString(key, value).apply();
	}

	public static void saveConfigValue(Context context, String prefsName, String key, String value) {
		saveString(context, prefsName, key, value);
	}

	/** A filter's hidden flag, under the filter's name; getBoolean(context, name, false) reads it. */
	public static void saveFilterHidden(Context context, String filterName, boolean hidden) {
		putBoolean(context, filterName, hidden);
	}

	/** hidden is true when the filter is not selected in the filter manager. */
	public static void setFilterSelected(Context context, String filterName, boolean hidden) {
		saveFilterHidden(context, filterName, hidden);
	}
}
