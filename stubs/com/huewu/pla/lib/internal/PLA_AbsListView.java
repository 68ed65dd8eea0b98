/*
 * Stand-in for the huewu multi-column list (its PLA_AbsListView, not served): a plain ListView
 * that carries the fields and methods the project's own helper classes of that list name.
 */
package com.huewu.pla.lib.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PLA_AbsListView extends ListView {
	public int mTouchMode = -1;
	public Runnable mPositionScroller;
	public int mItemCount;
	public int mMotionPosition;
	public int mFirstPosition;
	public int mMotionViewOriginalTop;
	public boolean mDataChanged;
	public ListAdapter mAdapter;
	public int mLayoutMode;
	public Drawable mSelector;
	public boolean mCachingStarted;

	public PLA_AbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int modifyFlingInitialVelocity(int velocity) {
		return velocity;
	}

	/**
	 * Empty in this stub, so no scroll listener hears of a change of scroll state; the library's
	 * list passes each changed state on to its OnScrollListener.
	 */
	public void reportScrollStateChange(int state) {
	}

	public void clearScrollingCache() {
	}

	public int getScrollChildTop() {
		return getChildCount() == 0 ? 0 : getChildAt(0).getTop();
	}

	public int getScrollChildBottom() {
		return getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom();
	}

	public boolean trackMotionScroll(int deltaY, int incrementalDeltaY) {
		return true;
	}

	@Override
	public void layoutChildren() {
		super.layoutChildren();
	}

	public void positionSelector(View child) {
	}

	@Override
	public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
		super.setChildrenDrawnWithCacheEnabled(enabled);
	}

	@Override
	public void setChildrenDrawingCacheEnabled(boolean enabled) {
		super.setChildrenDrawingCacheEnabled(enabled);
	}
}
