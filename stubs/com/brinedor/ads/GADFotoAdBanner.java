/*
 * Stand-in for the banner ad: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.ads;

import android.content.Context;

import com.brinedor.fotovariant.fotoads.FotoAdBanner;

public class GADFotoAdBanner extends FotoAdBanner {
	public GADFotoAdBanner(Context context) {
		super(context);
	}
}
