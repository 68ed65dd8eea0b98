/*
 * Stand-in for the ad library's save-page native ad item: no ad service can be had here, so it
 * stays an empty frame, shows no ad and reports no load.
 */
package com.brinedor.savepagescrollview;

import android.content.Context;
import android.widget.FrameLayout;

public class FotoFbNativeAdViewItem extends FrameLayout {
	public FotoFbNativeAdViewItem(Context context) {
		super(context);
	}
}
