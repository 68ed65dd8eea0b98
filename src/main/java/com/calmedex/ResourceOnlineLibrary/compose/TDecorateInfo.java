package com.calmedex.ResourceOnlineLibrary.compose;

import com.calmedex.model.res.TResInfo;

/** One decoration of a compose template; its files are under folderName. */
public class TDecorateInfo extends TResInfo {
	/** The decoration's text and its frame in the template's 320-wide design size. */
	public String text;
	public android.graphics.RectF frameRect;
	/** Kind of the text; the user's input for kinds 5, 9 and 10 is remembered for later templates. */
	public int tag;
}
