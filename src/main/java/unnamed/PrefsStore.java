/*
 * Gives static access to the same private "config" preference file that PreferenceUtils uses,
 * through the application's stored context, so callers need no Context of their own.
 */
package unnamed;

import android.content.SharedPreferences;

import com.obrora.application.ObroRaApplication;

/**
 * The app-wide "config" preferences, reached without a context.
 */
public class PrefsStore {
	public static SharedPreferences getPrefs() {
		return ObroRaApplication.appContext.getSharedPreferences(PreferenceUtils.PREFS_NAME, 0);
	}

	public static int getInt(String key, int defValue) {
		return getPrefs().getInt(key, defValue);
	}

	public static void putInt(String key, int value) {
		getPrefs().edit().putInt(key, value).apply();
	}
}
