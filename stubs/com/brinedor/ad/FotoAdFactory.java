/*
 * Stand-in for the ad library's banner and interstitial factory: no ad service can be had here, so
 * it shows no ad and reports no load.
 */
package com.brinedor.ad;

import android.content.Context;
import android.view.ViewGroup;

public class FotoAdFactory {
	/** Adds nothing to the container. */
	public static void createAdBanner(Context context, ViewGroup container) {
	}

	public static void createAdBanner(Context context, android.view.View parent) {
	}

	public static void displayInterstitial(Context context, boolean force) {
	}

	public static void clearBannerView() {
	}

	public static void resetStaticAdBanner() {
	}
}
