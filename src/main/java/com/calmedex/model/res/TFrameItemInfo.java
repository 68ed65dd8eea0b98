package com.calmedex.model.res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obrora.application.ObroRaApplication;

import java.io.InputStream;

/**
 * A background/frame resource whose icon is shown in the background list.
 */
public class TFrameItemInfo extends TResInfo {

	/** Decodes the icon from the assets or from the downloaded folder; null if it can't be read. */
	public Bitmap getIconBitmap() {
		String path = folderName + "/" + icon;
		try {
			if (resType == EResType.ASSET) {
				InputStream in = ObroRaApplication.appContext.getAssets().open(path);
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			}
			return BitmapFactory.decodeFile(path);
		} catch (Exception e) {
			return null;
		}
	}
}
