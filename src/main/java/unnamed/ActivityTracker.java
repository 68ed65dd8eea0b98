package unnamed;

import android.app.Activity;

/**
 * Records when the user last opened the main screen ("lastOpenTime" in the "ActivityTracker"
 * preferences).
 */
public class ActivityTracker {
	public static final String PREFS_NAME = "ActivityTracker";

	public static void track(Activity activity) {
		activity.getSharedPreferences(PREFS_NAME, 0).edit().putLong("lastOpenTime", System.currentTimeMillis()).apply();
	}
}
