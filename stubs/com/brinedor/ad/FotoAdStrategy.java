// Stand-in for the ad SDK's load strategy: there is no load info to clear.
package com.brinedor.ad;

import android.content.Context;

public class FotoAdStrategy {
	public static void clearLoadInfo(Context context) {
	}
}
