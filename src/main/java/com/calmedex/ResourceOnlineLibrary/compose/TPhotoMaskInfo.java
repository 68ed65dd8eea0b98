package com.calmedex.ResourceOnlineLibrary.compose;

import com.calmedex.model.res.TResInfo;

/** One photo mask of a compose template; its files are under folderName. */
public class TPhotoMaskInfo extends TResInfo {
	/** Where the photo goes, in the template's 320-wide design size. */
	public android.graphics.RectF frameRect;
}
