/*
 * Stand-in for the native ad wall layout FotoMode3Icon: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.ads.iconmode;

import android.content.Context;

import com.brinedor.fotovariant.nativeAds.FotoNativeBaseWall;

public class FotoMode3Icon extends FotoNativeBaseWall {
	public FotoMode3Icon(Context context) {
		super(context);
	}
}
