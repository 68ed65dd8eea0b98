/*
 * Each getter checks the object or array for null and then calls the matching org.json opt method
 * with the default. The differently cased names are aliases that return the same thing.
 */
package unnamed;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads values out of JSON without throwing: a missing key, a value of another type or a null
 * object gives the default (0, false, "", null for objects and arrays).
 */
public class JsonUtil {
	private static final String TAG = "JsonUtil";

	public static String getString(JSONObject json, String key) {
		return getString(json, key, "");
	}

	public static String getString(JSONObject json, String key, String defValue) {
		// This check comes before optString, which would turn a JSON null into the text "null"
		// instead of returning the default.
		if (json == null || !json.has(key) || json.isNull(key)) {
			return defValue;
		}
		return json.optString(key, defValue);
	}

	public static int getInt(JSONObject json, String key) {
		return getInt(json, key, 0);
	}

	public static int getInt(JSONObject json, String key, int defValue) {
		// optInt also converts other numbers and numeric text, so 3.9 gives 3 and "12" gives 12.
		return json == null ? defValue : json.optInt(key, defValue);
	}

	public static long getNumber(JSONObject json, String key) {
		// Reads a long with 0 as the default; no overload takes a different default.
		return json == null ? 0 : json.optLong(key, 0);
	}

	public static boolean getBoolean(JSONObject json, String key, boolean defValue) {
		return json == null ? defValue : json.optBoolean(key, defValue);
	}

	public static JSONObject getJSONObject(JSONObject json, String key) {
		return json == null ? null : json.optJSONObject(key);
	}

	public static JSONObject getJSONObject(JSONArray array, int index) {
		return array == null ? null : array.optJSONObject(index);
	}

	public static JSONObject getJSONObjectAt(JSONArray array, int index) {
		return getJSONObject(array, index);
	}

	public static JSONObject getJsonObject(JSONArray array, int index) {
		return getJSONObject(array, index);
	}

	public static JSONArray getJSONArray(JSONObject json, String key) {
		return json == null ? null : json.optJSONArray(key);
	}

	public static JSONArray getJsonArray(JSONObject json, String key) {
		return getJSONArray(json, key);
	}

	/** The strings of the array under key; an empty list when there is none. */
	public static ArrayList<String> getStringList(JSONObject json, String key) {
		ArrayList<String> list = new ArrayList<String>();
		JSONArray array = getJSONArray(json, key);
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// Entries that are not strings come back as their text, so 5 becomes "5".
				list.add(array.optString(i));
			}
		}
		return list;
	}

	public static void log(String tag, int priority, String message) {
		// A null tag logs under "JsonUtil"; priority is one of the Log levels, such as Log.DEBUG.
		Log.println(priority, tag == null ? TAG : tag, message);
	}
}
