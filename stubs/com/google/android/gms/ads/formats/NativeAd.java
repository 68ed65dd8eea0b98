/*
 * Stand-in for Play services' native ad type: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
	public abstract static class Image {
		public abstract Drawable getDrawable();

		public abstract Uri getUri();
	}
}
