// Stand-in for the ad SDK's custom usage report: records and sends nothing.
package com.brinedor.ad;

import android.content.Context;

public class FotoCustomReport {
	public static String userUsedFunction = "userUsedFunction";
	public static String googleToken = "";

	public static void CheckIfNewUserAtVeryStart(Context context) {
	}

	public static void addStringToArray(String arrayName, String value) {
	}

	public static String getFOTOUUID(Context context) {
		return "";
	}
}
