/*
 * Stand-in for the ad library's save-page scroll view, which holds the share buttons and an ad:
 * the ad can't be had here, so it shows none; it shows one plain button a share target and tells
 * its callback the tapped target's tag. While masked (the photo is being saved) the buttons are
 * off.
 */
package com.brinedor.savepagescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.ShareActionListener;

public class ShareScrolladView extends ScrollView implements View.OnClickListener {
	private static final String[] TAGS = { "sync_instagram", "sync_facebook", "sync_twitter", "sync_tumblr",
			"sync_wechat", "sync_moment", "sync_qq", "sync_qqzone", "sync_qqweibo", "sync_sina", "sync_line",
			"sync_more" };
	private final LinearLayout buttons;
	private ShareActionListener callback;

	public ShareScrolladView(Context context, AttributeSet attrs) {
		super(context, attrs);
		buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.VERTICAL);
		String[] names = getResources().getStringArray(R.array.share_targets);
		for (int i = 0; i < TAGS.length; i++) {
			Button button = new Button(context);
			button.setText(names[i]);
			button.setTag(TAGS[i]);
			button.setOnClickListener(this);
			buttons.addView(button);
		}
		addView(buttons);
	}

	public void setCallback(ShareActionListener callback) {
		this.callback = callback;
	}

	/** hide true takes the mask away and turns the buttons on. */
	public void hideMaskView(boolean hide, Object unused) {
		for (int i = 0; i < buttons.getChildCount(); i++) {
			buttons.getChildAt(i).setEnabled(hide);
		}
	}

	public void setInstagramNewViewVisibility(boolean visible) {
	}

	@Override
	public void onClick(View v) {
		if (callback != null) {
			callback.onShareAction((String) v.getTag(), null);
		}
	}
}
