// Stand-in for the ad-button SDK's group: requests and shows no ads.
package com.brinedor.adbuttonlib;

import android.app.Activity;
import android.content.Context;

/**
 * instance lazily makes one shared group; all other methods have empty bodies.
 */
public class TAdButtonGroup {
	public static boolean isGoogleApk = false;
	private static TAdButtonGroup group;

	public interface OnAdButtonClcikedLisener {
		void onAdButtonClicked(String url);
	}

	public static TAdButtonGroup instance(Context context) {
		if (group == null) {
			group = new TAdButtonGroup();
		}
		return group;
	}

	public void setAcitivity(Activity activity) {
	}

	public void setOnAdButtonClcikedLisener(OnAdButtonClcikedLisener lisener) {
	}

	public void registerAdButton(TAdButton button, int tag) {
	}

	public void request() {
	}

	public void resumeAllButtonShow() {
	}

	public void stopAllButtonShow() {
	}

	public void removeAllAdButton() {
	}
}
