/*
 * Stand-in for the ad library's app-state tracker. Its ads (shown when the app comes back to the
 * front) can't be had here; the state calls do what their names say: they follow which screens
 * are started, whether the app is in front, and when it went to the back.
 */
package com.brinedor.ad;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.brinedor.adbuttonlib.TWebBrowActivity;

import java.util.List;

public class ApplicationState {
	private static Context appContext;
	private static boolean googleApkState;
	private static int startedCount;
	/** When the app last went to the back; 0 while it is in front or after clearExistTime. */
	public static long existTime;

	public static void init(Context context, boolean enabled, String splashName, String mainName) {
		appContext = context.getApplicationContext();
	}

	public static void setGoogleApkState(boolean state) {
		googleApkState = state;
	}

	public static void checkAppStateAfterOnStart(Activity activity) {
		startedCount++;
	}

	public static void checkAppStateAfterOnStop(Activity activity) {
		if (startedCount > 0) {
			startedCount--;
		}
		if (startedCount == 0) {
			existTime = System.currentTimeMillis();
		}
	}

	public static void clearExistTime() {
		existTime = 0;
	}

	public static boolean isAppOnForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			if (info.processName.equals(context.getPackageName())
					&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	/** Opens the in-app browser on the given page. */
	public static void openWebActivityWithUrl(String url) {
		Intent intent = new Intent(appContext, TWebBrowActivity.class);
		intent.putExtra("webUriString", url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);
	}
}
