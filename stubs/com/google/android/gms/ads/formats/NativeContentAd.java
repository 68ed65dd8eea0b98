/*
 * Stand-in for Play services' NativeContentAd: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class NativeContentAd extends NativeAd {
	public abstract CharSequence getHeadline();

	public abstract CharSequence getBody();

	public abstract CharSequence getCallToAction();

	public abstract List<Image> getImages();

	public abstract Image getLogo();
}
