/*
 * Builds a vertical column of a 64 dp square icon over a name of the same width. setInfo fills the
 * name at once, but the icon is fetched only when startImageLloader is called.
 */
package com.brinedor.recommendapp.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinedor.onLineImage.ImageViewOnline;
import com.brinedor.recommendapp.RecommendInfo;

import unnamed.DisplayUtil;

/**
 * One entry of the recommended strip: its icon (loaded from its address when asked) over its name
 * in the user's language.
 */
public class RecommendAppHlistItemView extends LinearLayout {
	private final ImageViewOnline iconView;
	private final TextView nameView;
	private RecommendInfo info;

	public RecommendAppHlistItemView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		int size = DisplayUtil.dip2px(context, 64);
		iconView = new ImageViewOnline(context, null);
		addView(iconView, new LayoutParams(size, size));
		nameView = new TextView(context);
		addView(nameView, new LayoutParams(size, LayoutParams.WRAP_CONTENT));
	}

	public void setInfo(RecommendInfo info) {
		this.info = info;
		// English is the fallback when the locale is neither simplified nor traditional Chinese.
		String name = info.sourceText_EN;
		if (DisplayUtil.isSimplifiedChinese()) {
			name = info.sourceText_CN;
		} else if (DisplayUtil.isTraditionalChinese()) {
			name = info.sourceText_TW;
		}
		nameView.setText(name);
	}

	public void startImageLloader() {
		// Does nothing before setInfo or when the entry has no icon address.
		if (info != null && info.sourceiconUrl != null && info.sourceiconUrl.length() > 0) {
			iconView.setImageBitmapFromUrl(info.sourceiconUrl);
		}
	}
}
