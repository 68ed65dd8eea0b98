// Stand-in for the ad SDK's analytics events: logs nothing.
package com.brinedor.ad;

public class StaticFlurryEvent {
	public static void logGCMEventWithKV(String key, String value) {
	}

	public static void logFabricEvent(String event, String key, String value) {
	}
}
