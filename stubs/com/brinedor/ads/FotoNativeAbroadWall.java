/*
 * Stand-in for the native ad wall FotoNativeAbroadWall: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.ads;

import android.content.Context;

import com.brinedor.fotovariant.nativeAds.FotoNativeBaseWall;

import unnamed.AdLoadListener;

public class FotoNativeAbroadWall extends FotoNativeBaseWall {
	public FotoNativeAbroadWall(Context context) {
		super(context);
	}

	/** Requests nothing: no ad will load. */
	public void loadAd(Context context, AdLoadListener listener, Object extra, boolean isSupportAdmod) {
	}
}
