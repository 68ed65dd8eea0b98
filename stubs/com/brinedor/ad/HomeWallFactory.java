// Stand-in for the home-wall ad SDK: shows no ad and reports no load.
package com.brinedor.ad;

import android.app.Activity;
import android.view.ViewGroup;

import unnamed.AdConfig;
import unnamed.HomeWallAd;

/**
 * Each method has an empty body and both loaded flags start false.
 */
public class HomeWallFactory {
	public static boolean IsHomawallLoaded = false;
	public static boolean IsSavewallLoaded = false;

	public interface HomeWallClickListener {
		void onHomeWallClicked(String url);
	}

	public interface fotoHomeWalladListener {
		void onHomeWallReceived(HomeWallAd ad);

		void onHomeWallLoadfailed();
	}

	public static void createHomeWallAdView(Activity activity, ViewGroup container, int kind, AdConfig config,
			fotoHomeWalladListener adListener, HomeWallClickListener clickListener) {
	}

	public static void clearView() {
	}

	public static void clearNativeView() {
	}

	public static void setHasLeft(boolean hasLeft) {
	}

	public static void startCirclePlay() {
	}

	public static void stopCirclePlay() {
	}
}
