/*
 * Stand-in for the native ad wall layout FotoMode3Wall: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.ads.wallmode;

import android.content.Context;

import com.brinedor.fotovariant.nativeAds.FotoNativeBaseWall;

public class FotoMode3Wall extends FotoNativeBaseWall {
	public FotoMode3Wall(Context context) {
		super(context);
	}
}
