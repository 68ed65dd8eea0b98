/*
 * Stand-in for the native ad icon of the ad library: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.fotovariant.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class FotoNativeIcon extends FrameLayout {
	public FotoNativeIcon(Context context) {
		super(context);
	}
}
