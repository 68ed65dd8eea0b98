/*
 * Stand-in for the native ad wall of the ad library: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.fotovariant.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class FotoNativeBaseWall extends FrameLayout {
	public FotoNativeBaseWall(Context context) {
		super(context);
	}
}
