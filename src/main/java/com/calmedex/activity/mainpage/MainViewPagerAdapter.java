/*
 * Builds each page when the pager asks for it, reading the listener and item size at that moment;
 * clicks on both pages, including the tip's two buttons, all go to the one OnMainItemClickListener
 * with a key string.
 */
package com.calmedex.activity.mainpage;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.calmedex.view.NewFunctionTipView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.NewFunctionTipCallback;
import unnamed.OnMainItemClickListener;

/**
 * The main screen's two pages: the feature page (ViewMainPage1) and a new-function tip for the
 * music albums, whose try button opens them and whose close button goes back to the first page.
 */
public class MainViewPagerAdapter extends PagerAdapter implements NewFunctionTipCallback {
	private final Context context;
	private Activity activity;
	private OnMainItemClickListener listener;
	private int itemWidth, itemHeight;

	public MainViewPagerAdapter(Context context) {
		this.context = context;
	}

	public void setItemSize(int width, int height) {
		itemWidth = width;
		itemHeight = height;
	}

	public void setOnItemClickListener(OnMainItemClickListener listener) {
		this.listener = listener;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Fixed at two, and instantiateItem treats every position other than 0 as the tip page.
		return 2;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so identity is enough here.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page;
		if (position == 0) {
			ViewMainPage1 page1 = new ViewMainPage1(context);
			// The listener and size are copied into the page now, so calling
			// setOnItemClickListener or setItemSize later does not reach a page already built.
			page1.setOnClickListener(listener);
			page1.resize(itemWidth, itemHeight);
			page = page1;
		} else {
			NewFunctionTipView tip = new NewFunctionTipView(context);
			tip.setTag("music_book");
			tip.setCallback(this);
			tip.setData(context.getResources().getDrawable(R.drawable.new_function_bg),
					context.getResources().getDrawable(R.drawable.new_function_close),
					context.getResources().getDrawable(R.drawable.new_function_try),
					context.getString(R.string.new_function_try), 0xffffffff);
			page = tip;
		}
		// The pager shows only what the adapter adds to the container; destroyItem removes that
		// same view.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public void onTryClicked(NewFunctionTipView view) {
		// With no listener set, tip clicks are ignored.
		if (listener != null) {
			// Passes the tip view's tag field as the key, so the listener chooses what to open.
			listener.onItemClicked(view, view.tag);
		}
	}

	public void onCloseClicked(NewFunctionTipView view) {
		if (listener != null) {
			// A fixed key rather than the tag, so the listener can tell closing from trying on the
			// same view.
			listener.onItemClicked(view, "prev_page");
		}
	}
}
