/*
 * Builds a title, a sideways strip and a one-pixel divider in code. setListData fills all three
 * for one group, and setHorizontalRecyerViewListener passes the item listener on to the strip.
 */
package com.brinedor.recommendapp.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinedor.recommendapp.RecommendHorizontalRecyerView;
import com.brinedor.recommendapp.RecommendListInfo;

import unnamed.DisplayUtil;
import unnamed.RecommendItemListener;

/**
 * One row of the recommended list: the group's title in the user's language over a sideways
 * strip of its entries, with a divider under every row but the last.
 */
public class RecommendRootListItemView extends LinearLayout {
	private final TextView titleView;
	private final RecommendHorizontalRecyerView listView;
	private final View divider;

	public RecommendRootListItemView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		titleView = new TextView(context);
		addView(titleView);
		listView = new RecommendHorizontalRecyerView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		divider = new View(context);
		// A fully opaque light grey line, one pixel high as set below.
		divider.setBackgroundColor(0xffdddddd);
		addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
	}

	public void setHorizontalRecyerViewListener(RecommendItemListener listener) {
		listView.setListener(listener);
	}

	public void setListData(RecommendListInfo listInfo, boolean isLast) {
		// The English title is used unless DisplayUtil reports simplified or traditional Chinese.
		// The simplified check is tested first, so it wins if both would hold.
		String title = listInfo.title_en;
		if (DisplayUtil.isSimplifiedChinese()) {
			title = listInfo.title_cn;
		} else if (DisplayUtil.isTraditionalChinese()) {
			title = listInfo.title_tw;
		}
		titleView.setText(title);
		listView.setHListData(listInfo.recommendInfos);
		// GONE rather than INVISIBLE, so the last row takes no space for the divider.
		divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
	}
}
