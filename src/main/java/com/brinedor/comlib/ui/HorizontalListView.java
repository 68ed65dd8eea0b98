package com.brinedor.comlib.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import unnamed.HorizontalListGestureListener;
import unnamed.HorizontalListObserver;

/**
 * A list laid out in one row, scrolled sideways by dragging. Every item of the adapter is a child;
 * a tap on one is reported as an item click.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	private int scrollX;
	private final GestureDetector gestureDetector;
	private final DataSetObserver observer = new HorizontalListObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null)
			this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
		reload();
	}

	/** Rebuilds the children from the adapter. */
	public void reload() {
		removeAllViewsInLayout();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View child = adapter.getView(i, null, this);
			LayoutParams lp = child.getLayoutParams();
			addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT), true);
		}
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int x = -scrollX;
		int height = bottom - top;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = child.getLayoutParams();
			child.measure(lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			child.layout(x, 0, x + child.getMeasuredWidth(), height);
			x += child.getMeasuredWidth();
		}
	}

	/** Scrolls so that x pixels of the row are to the left of the view, within the row's length. */
	public void scrollTo(int x) {
		int length = 0;
		for (int i = 0; i < getChildCount(); i++)
			length += getChildAt(i).getWidth();
		scrollX = Math.max(0, Math.min(x, length - getWidth()));
		requestLayout();
	}

	public int getRowScroll() {
		return scrollX;
	}

	@Override
	public int getLastVisiblePosition() {
		int last = -1;
		for (int i = 0; i < getChildCount(); i++)
			if (getChildAt(i).getLeft() < getWidth())
				last = i;
		return last;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		gestureDetector.onTouchEvent(ev);
		return true;
	}

	/** Reports a tap at x as a click on the item under it. */
	public void tapAt(float x) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight()) {
				performItemClick(child, i, adapter.getItemId(i));
				return;
			}
		}
	}
}
