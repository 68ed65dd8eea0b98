// Stand-in for the native ad SDK: loads nothing and handles no activity result.
package com.brinedor.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class NativeAdWrapper {
	public static void initNativeSDK(Context context, List<Class<?>> activities) {
	}

	/** No ad screen was opened, so no result is an ad's: true hands each one on to the screen. */
	public static boolean nativeAdHandleResult(int requestCode, int resultCode, Intent data, Activity activity) {
		return true;
	}
}
