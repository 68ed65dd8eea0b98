/*
 * Stacks a centre-cropped thumbnail, a download mark at the bottom right and a "new" label in one
 * frame. SetDataItem hands the thumbnail to the image worker and shows or hides both marks. Call
 * setShowNew before SetDataItem, because the label's visibility is set only there.
 */
package com.calmedex.ResourceOnlineLibrary.compose;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmedex.model.res.TResInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.ImageWorker;

/**
 * A template tile of the library's waterfall: the thumbnail, a download mark on templates not
 * downloaded yet and a "new" mark; its height follows its size kind.
 */
public class ObroRaItemView extends FrameLayout {
	private final ImageWorker imageWorker;
	private final ObroRaType type;
	private final ImageView imageView;
	private final ImageView downloadMark;
	private final TextView newMark;
	private boolean showNew;

	public ObroRaItemView(Context context, ImageWorker imageWorker, ObroRaType type) {
		super(context);
		this.imageWorker = imageWorker;
		this.type = type;
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		downloadMark = new ImageView(context);
		downloadMark.setImageResource(R.drawable.gr_download);
		addView(downloadMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.RIGHT | Gravity.BOTTOM));
		newMark = new TextView(context);
		newMark.setText(R.string.lib_new);
		addView(newMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public ObroRaType getCurrentObroRa() {
		return type;
	}

	public void setShowNew(boolean showNew) {
		this.showNew = showNew;
	}

	public void SetDataItem(TResInfo info) {
		// Because of this cast, only compose templates may be passed; any other TResInfo throws
		// ClassCastException.
		TPhotoComposeInfo composeInfo = (TPhotoComposeInfo) info;
		imageWorker.loadImage(info, imageView);
		// An online template with no local folder counts as not downloaded. The "new" label
		// appears only on such templates, and only after setShowNew(true).
		boolean notDownloaded = composeInfo.isOnline && composeInfo.folderName == null;
		downloadMark.setVisibility(notDownloaded ? VISIBLE : GONE);
		newMark.setVisibility(showNew && notDownloaded ? VISIBLE : GONE);
	}

	/** Half the screen wide (two columns), as high as the kind's proportions give. */
	public int getItemViewHeightByType(ObroRaType type) {
		// Example: on a 1080-pixel-wide screen the width is 540. Landscape then gives 540 * 214 /
		// 320 = 361 after integer division, link strips give 1620 and portrait gives 810.
		int width = getResources().getDisplayMetrics().widthPixels / 2;
		switch (type) {
			case SQ_LIB_SIZE_TYPE:
				return width;
			case LANDSCAPE_LIB_SIZE_TYPE:
				return width * 214 / 320;
			case LINK_LIB_SIZE_TYPE:
				return width * 3;
			// The default covers both the portrait kind and the all-sizes kind.
			default:
				return width * 480 / 320;
		}
	}

	public void resetLayout() {
		requestLayout();
	}
}
