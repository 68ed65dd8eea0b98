/*
 * Stand-in for the native ad wall layout FotoCleanNativeView: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.ads;

import android.content.Context;

import com.brinedor.fotovariant.nativeAds.FotoNativeBaseWall;

public class FotoCleanNativeView extends FotoNativeBaseWall {
	public FotoCleanNativeView(Context context) {
		super(context);
	}
}
