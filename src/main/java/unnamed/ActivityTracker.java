package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.obrora.application.ObroRaApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Records when the user last opened the main screen ("lastOpenTime" in the "ActivityTracker"
 * preferences) and, for the wake-up service, the pushes shown and the push strategies.
 */
public class ActivityTracker {
	public static final String PREFS_NAME = "ActivityTracker";

	public static void track(Activity activity) {
		activity.getSharedPreferences(PREFS_NAME, 0).edit().putLong("lastOpenTime", System.currentTimeMillis()).apply();
	}

	/** A push message arrived: its time is kept as "lastPushTime". */
	public static void trackPush(Context context) {
		context.getSharedPreferences(PREFS_NAME, 0).edit().putLong("lastPushTime", System.currentTimeMillis()).apply();
	}

	/** A local push was shown: its time is kept as "lastLocalPushTime". */
	public static void markPushed(Context context) {
		context.getSharedPreferences(PREFS_NAME, 0).edit().putLong("lastLocalPushTime", System.currentTimeMillis()).apply();
	}

	public static boolean isFileAvailable(String path) {
		return path != null && new File(path).isFile();
	}

	/** The file holds a push strategy: JSON with "minutesAway" and "title". */
	public static boolean isStrategyValid(String path) {
		try {
			JSONObject json = new JSONObject(readStrategyJson(null, path, true));
			return json.has("minutesAway") && json.has("title");
		} catch (Exception e) {
			return false;
		}
	}

	/** The text of a strategy file (fromFile) or of an asset; null when it can't be read. */
	public static String readStrategyJson(Context context, String path, boolean fromFile) {
		try {
			InputStream in = fromFile ? new FileInputStream(path) : context.getAssets().open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The push of a strategy such as {"minutesAway":4320,"title":"..","message":"..","url":"..",
	 * "tag":".."}: due minutesAway after the last visit, once a visit; null when there was no visit
	 * yet, it was shown since the last one, or the JSON can't be read.
	 */
	public static PushStrategy parseStrategy(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			SharedPreferences prefs = ObroRaApplication.appContext.getSharedPreferences(PREFS_NAME, 0);
			long lastOpen = prefs.getLong("lastOpenTime", 0L);
			if (lastOpen == 0L || prefs.getLong("lastLocalPushTime", 0L) > lastOpen) {
				return null;
			}
			PushStrategy strategy = new PushStrategy();
			long left = lastOpen + obj.getLong("minutesAway") * 60000L - System.currentTimeMillis();
			strategy.intervalMinutes = left <= 0L ? 0L : left / 60000L + 1L;
			strategy.title = obj.getString("title");
			strategy.message = obj.optString("message", null);
			strategy.url = obj.optString("url", null);
			strategy.tag = obj.optString("tag", "localpush");
			return strategy;
		} catch (Exception e) {
			return null;
		}
	}

	public static PushStrategy loadLocalPushStrategy(Context context, String assetPath) {
		String json = readStrategyJson(context, assetPath, false);
		return json == null ? null : parseStrategy(json);
	}
}
