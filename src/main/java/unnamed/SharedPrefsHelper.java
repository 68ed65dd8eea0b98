/*
 * Reads and writes single values in one private SharedPreferences file, opened by name on each
 * call. Writes use apply, so the in-memory value changes at once and the disk write happens in the
 * background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Prefs-related convenience methods
 */
public class SharedPrefsHelper {
  /**
   * Every method uses this one file, so all callers share one key space. A key written as one type
   * must be read back as that type, or getLong or getBoolean throws ClassCastException.
   */
  private static String prefsName = "gonggong_shareprefsname";

  public static void putInt(Context context, String key, int value) {
    SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putInt(key, value);
    editor.apply();
  }

  /**
   * The third argument is the default, returned when the key is absent.
   */
  public static long getLong2(Context context, String key, long value) {
    SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    return sp.getLong(key, value);
  }

  public static void putLong(Context context, String key, long value) {
    SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putLong(key, value);
    editor.apply();
  }

  /**
   * As with getLong2, the third argument is only the default for a missing key.
   */
  public static boolean getBoolean2(Context context, String key, boolean value) {
    SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    return sp.getBoolean(key, value);
  }

  public static void putBoolean(Context context, String key, boolean value) {
    SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }
}
