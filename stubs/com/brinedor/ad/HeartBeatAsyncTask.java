// Stand-in for the ad SDK's heartbeat report: sends nothing.
package com.brinedor.ad;

import android.content.Context;

public class HeartBeatAsyncTask {
	public static void beat(Context context, boolean force) {
	}
}
