package com.calmedex.model.res;

import android.graphics.Bitmap;

/**
 * The banner button that the share screen shows under its share buttons: its picture and the page
 * it opens.
 */
public class ShareButtonInfo {
	public Bitmap bitmap;
	public String url;

	public Bitmap getBitmap() {
		return bitmap;
	}
}
