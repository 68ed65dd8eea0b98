package com.obrora.activity.link.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.InputStream;

import unnamed.TextScaler;

/**
 * One part of a link strip (header, body or footer): a layout drawn at a design size (getOriWith by
 * getOriHeight, 320 wide) and scaled to the strip's width. Bodies hand out their photo views,
 * masks and labels through the sub* methods; those a part lacks answer null.
 */
public abstract class LinkBaseView extends FrameLayout {

	public LinkBaseView(Context context) {
		super(context);
	}

	public abstract int getOriWith();

	public abstract int getOriHeight();

	public LinkImageView subImage1() {
		return null;
	}

	public LinkImageView subImage2() {
		return null;
	}

	public LinkImageView subImage1MaskView() {
		return null;
	}

	public float subOffsetY() {
		return 0;
	}

	public UILabel subTimeLabel() {
		return null;
	}

	public UILabel subDateLabel() {
		return null;
	}

	/** A picture of the app's assets, or null when it can't be read. */
	public Bitmap getBitmapByAssetPath(String path) {
		try {
			InputStream in = getContext().getAssets().open(path);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	/** Scales the sizes and margins of every child below view (and text sizes of TextScalers). */
	public void resizeChildRecursive(View view, float scaleX, float scaleY) {
		if (!(view instanceof ViewGroup)) {
			return;
		}
		ViewGroup group = (ViewGroup) view;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			if (lp != null) {
				if (lp.width > 0) {
					lp.width = (int) (lp.width * scaleX);
				}
				if (lp.height > 0) {
					lp.height = (int) (lp.height * scaleY);
				}
				if (lp instanceof MarginLayoutParams) {
					MarginLayoutParams mlp = (MarginLayoutParams) lp;
					mlp.setMargins((int) (mlp.leftMargin * scaleX), (int) (mlp.topMargin * scaleY),
							(int) (mlp.rightMargin * scaleX), (int) (mlp.bottomMargin * scaleY));
				}
				child.setLayoutParams(lp);
			}
			if (child instanceof TextScaler) {
				((TextScaler) child).scaleText((TextView) child, scaleX, scaleY);
			}
			resizeChildRecursive(child, scaleX, scaleY);
		}
	}
}
