/*
 * Builds a two-photo link body view by inflating its layout, picking up both LinkImageView slots,
 * and scaling every child by TPhotoComposeInfo.scale on both axes. The overrides report a 310 by
 * 310 unscaled size, hand back the two image slots and a scaled vertical offset, and report no
 * time label.
 */
package com.obrora.activity.link.view;

import android.content.Context;
import android.util.Log;

import com.obrora.application.ObroRaApplication;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AppUtils;

public class LinkBodyDouble2 extends LinkBaseView {

	private String TAG = "LinkBodyDouble2";

	private LinkImageView image1;
	private LinkImageView image2;
	private UILabel timeLabel;

	public LinkBodyDouble2(Context context) {
		super(context);

		inflate(getContext(), R.layout.linkbodydouble2, this);

		this.image1 = (LinkImageView) this.findViewById(R.id.imageView1);
		this.image2 = (LinkImageView) this.findViewById(R.id.imageView2);

		// Logs the first slot's layout params before resizing, so the values are the layout's
		// unscaled ones.
		Log.v(TAG, TAG + " lp width:" + image1.getLayoutParams().width);
		Log.v(TAG, TAG + " lp height:" + image1.getLayoutParams().height);

		resizeChildRecursive(this, TPhotoComposeInfo.scale, TPhotoComposeInfo.scale);

	}

	@Override
	public int getOriWith() {
		return 310;
	}

	@Override
	public int getOriHeight() {
		return 310;
	}

	@Override
	public LinkImageView subImage1() {
		return image1;
	}

	@Override
	public LinkImageView subImage2() {
		return image2;
	}

	@Override
	public float subOffsetY() {
		return AppUtils.dip2px(ObroRaApplication.appContext, 6.0F) * TPhotoComposeInfo.scale;
	}

	@Override
	public UILabel subTimeLabel() {
		return null;
	}

}
