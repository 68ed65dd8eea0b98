/*
 * Turns a flat list of bubble items into rows of three for a list view, with one
 * BubbleCellItemView per row. The constructor and setItemList rebuild the rows through the same
 * grouping step, and setItemList then asks the list to redraw. getView either creates a row view
 * or refills a recycled one with its row and the shared image worker.
 */
package com.valberex.lib.model;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valberex.lib.view.BubbleCellItemView;

import java.util.ArrayList;

import unnamed.BubbleCellDelegate;
import unnamed.BubbleCellItem;
import unnamed.BubbleItem;
import unnamed.ImageWorker;

public class TBubbleListViewAdapter extends BaseAdapter {

	private static String TAG = TBubbleListViewAdapter.class.getSimpleName();

	/**
	 * Holds the grouped rows, not the input items, so getCount, getItem and getView all count and
	 * index rows.
	 */
	private ArrayList<BubbleCellItem> mItems;
	final ImageWorker mImageWorker; //局部的缓存
	private Context mContext;
	private final int CELL_COLUMNS = 3;
	private BubbleCellDelegate bubbleItemViewClickListener;

	public TBubbleListViewAdapter(Context context, ArrayList<BubbleItem> items,ImageWorker imageWorker,BubbleCellDelegate bubbleItemViewClickListener){
		super();
		this.mContext = context;
		this.mImageWorker = imageWorker;
		this.bubbleItemViewClickListener = bubbleItemViewClickListener;
		mItems = new ArrayList<BubbleCellItem>();
		buildViewCellItemsByInfos(items);
	}
	
	public void setDelegate(BubbleCellDelegate aBubbleItemViewClickListener){
		this.bubbleItemViewClickListener = aBubbleItemViewClickListener;
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return (null == mItems) ? 0 : mItems.size();
	}

	/**
	 * The click delegate is attached only when a view is created here, so a recycled view keeps
	 * the delegate it got then, even after setDelegate.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View convertRetView = null;
		if (null == convertView) {
			convertRetView = new BubbleCellItemView(mContext);
			((BubbleCellItemView) convertRetView).SetDataItem(mItems.get(position),mImageWorker);
			((BubbleCellItemView) convertRetView).setDelegate(this.bubbleItemViewClickListener);
		} else {
			((BubbleCellItemView) convertView).SetDataItem(mItems.get(position),mImageWorker);
			convertRetView = convertView;
		}
		
		return convertRetView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	// Groups the items into rows of CELL_COLUMNS each
	private void buildViewCellItemsByInfos(ArrayList<BubbleItem> resItems) {
		// A null list leaves the current rows untouched; a non-null list, even an empty one,
		// clears them first.
		if(resItems !=null){
			mItems.clear();
			if (resItems != null && resItems.size() > 0) {
				int resCount = resItems.size();
				// Row count rounds up: 7 items give ceil(7/3) = 3 rows, holding items 0-2, 3-5 and
				// 6.
				int cellItemCount = (int) Math.ceil((float) resCount / (float) CELL_COLUMNS);
				for (int i = 0; i < cellItemCount; i++) {
					BubbleCellItem cellItem = new BubbleCellItem();
					cellItem.items = new ArrayList<BubbleItem>();
					for (int j = 0; j < CELL_COLUMNS; j++) {
						// Row i takes input indices 3i to 3i+2 and stops early when the input runs
						// out, so only the last row can hold fewer than three.
						int resIndex = i * CELL_COLUMNS + j;
						if (resIndex < resCount) {
							BubbleItem resItem = resItems.get(resIndex);
							cellItem.items.add(resItem);
						} else
							break;
					}
					mItems.add(cellItem);
				}
			}
		}
	}

	public void setItemList(ArrayList<BubbleItem> resItems) {
		if (resItems != null)
			Log.v(TAG, TAG + " resItems count :" + resItems.size());

		buildViewCellItemsByInfos(resItems);
		Log.v(TAG, TAG + " mItemSizeCount :" + mItems.size());
		// Rebuilding alone does not refresh the list; this makes it ask again for the count and
		// the row views.
		notifyDataSetChanged();
	}

}
