/*
 * Stand-in for the native icon ad: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.ads;

import android.content.Context;

import com.brinedor.fotovariant.nativeAds.FotoNativeIcon;

public class FotoNativeAbroadIcon extends FotoNativeIcon {
	public FotoNativeAbroadIcon(Context context) {
		super(context);
	}
}
