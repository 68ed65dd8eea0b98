/*
 * Stand-in for the script-driven ad factory: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package com.brinedor.adJs;

import android.content.Context;

import unnamed.AdLoadListener;
import unnamed.NativeStyle;

public class YTAdFactory {
	private static YTAdFactory instance;

	public static YTAdFactory Init(Context context) {
		if (instance == null) {
			instance = new YTAdFactory();
		}
		return instance;
	}

	public void reloadHtml(boolean force) {
	}

	/** Loads nothing: the listener is never told of an ad. */
	public void loadAdByPos(String adPosition, NativeStyle nativeStyle, AdLoadListener listener) {
	}
}
