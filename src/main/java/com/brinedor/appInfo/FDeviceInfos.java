package com.brinedor.appInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;
import java.util.UUID;

/**
 * What the app reports of itself and the device: package, version, OS, locale, screen width,
 * and an install id kept in its own preference file once init has made it.
 */
public class FDeviceInfos {
	private static final String PREFS = "FDeviceInfos";
	private static String transId = "";

	public static void init(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		transId = prefs.getString("transId", null);
		if (transId == null) {
			transId = UUID.randomUUID().toString();
			prefs.edit().putString("transId", transId).apply();
		}
	}

	public static String getTransId() {
		return transId;
	}

	public static String getAppPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getOsVersion() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	public static String getCountryCode() {
		return Locale.getDefault().getCountry();
	}

	public static String getLanguageCode() {
		return Locale.getDefault().getLanguage();
	}

	/** The language with its country, e.g. zh-TW. */
	public static String getPreferredLanguage() {
		return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
	}

	/** Package, app version, OS version, model and locale, joined by '|'. */
	public static String getDeviceInfo(Context context) {
		return getAppPackageName(context) + "|" + getAppVersion(context) + "|" + getOsVersion() + "|"
				+ Build.MODEL + "|" + getPreferredLanguage();
	}

	/** The screen width in pixels. */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
