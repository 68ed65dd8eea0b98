/*
 * Stand-in for the ad library's two-button alert ad: no ad service can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.alertAd;

import android.content.Context;
import android.widget.FrameLayout;

public class TAlertAdView extends FrameLayout {
	public interface OnAlertClickEvent {
		void onFirstButtonClick();

		void onSecondButtonClick();
	}

	public OnAlertClickEvent onClickEvent;

	public TAlertAdView(Context context) {
		super(context);
	}
}
