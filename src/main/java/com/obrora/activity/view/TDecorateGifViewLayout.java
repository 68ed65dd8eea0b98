/*
 * Builds one TDecorateGifView per non-null, valid DecorateLayoutInfo in list order, configures it
 * from that info and adds it as a child. Each view loops more than once. Existing children are
 * kept, so every call adds to them.
 */
package com.obrora.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import unnamed.DecorateLayoutInfo;

public class TDecorateGifViewLayout extends FrameLayout {

	List<DecorateLayoutInfo> decorateInfos;

	public TDecorateGifViewLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public TDecorateGifViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TDecorateGifViewLayout(Context context) {
		super(context);
	}

	public void configByInfos(List<DecorateLayoutInfo> infos) {
		decorateInfos = infos;
		if (decorateInfos != null && decorateInfos.size() > 0) {
			for (int index = 0; index < decorateInfos.size(); index++) {
				DecorateLayoutInfo info = decorateInfos.get(index);
				// Invalid or null entries are skipped without stopping the loop.
				if (info != null && info.isValid() && getContext() != null) {
					TDecorateGifView gifView = new TDecorateGifView(
							getContext(), false);
					gifView.configByInfo(info);
					addView(gifView);
				}
			}
		}
	}
}
