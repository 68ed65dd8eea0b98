/*
 * Stand-in for the native ad wall layout FotoMode1Wall: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.ads.wallmode;

import android.content.Context;

import com.brinedor.fotovariant.nativeAds.FotoNativeBaseWall;

public class FotoMode1Wall extends FotoNativeBaseWall {
	public FotoMode1Wall(Context context) {
		super(context);
	}
}
