/*
 * Stand-in for the banner ad view of the ad library: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.fotovariant.fotoads;

import android.content.Context;
import android.widget.FrameLayout;

public class FotoAdBanner extends FrameLayout {
	public FotoAdBanner(Context context) {
		super(context);
	}
}
