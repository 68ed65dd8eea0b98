// Stand-in for the ad mediation SDK's user-record store: keeps nothing, reports no analytics id.
package com.brinedor.ad;

import android.content.Context;

public class FotoAdMediationDB {
	public static void setUserRecord(Context context, int record) {
	}

	public static String getFlurryID(Context context) {
		return "";
	}
}
