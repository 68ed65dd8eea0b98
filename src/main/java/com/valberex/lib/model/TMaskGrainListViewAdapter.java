/*
 * Groups a flat list of mask grain models into rows of three for a list view, with one
 * MaskGrainCellItemView per row. The constructor and setItemList rebuild the rows through the same
 * grouping step, and setItemList then triggers a redraw. A recycled row view is refilled with its
 * new row and the shared image worker, while the click delegate is set only on views created here.
 */
package com.valberex.lib.model;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valberex.lib.view.MaskGrainCellItemView;

import java.util.ArrayList;

import unnamed.ImageWorker;
import unnamed.MaskGrainCellDelegate;
import unnamed.MaskGrainCellItem;
import unnamed.MaskGrainModel;

public class TMaskGrainListViewAdapter extends BaseAdapter {

	private static String TAG = TMaskGrainListViewAdapter.class.getSimpleName();

	/**
	 * Holds the grouped rows, so positions passed to getItem and getView are row indices, not
	 * model indices.
	 */
	private ArrayList<MaskGrainCellItem> mItems;
	final ImageWorker mImageWorker; //局部的缓存
	private Context mContext;
	private final int CELL_COLUMNS = 3;
	private MaskGrainCellDelegate itemViewClickListener;

	public TMaskGrainListViewAdapter(Context context, ArrayList<MaskGrainModel> items,ImageWorker imageWorker,MaskGrainCellDelegate itemViewClickListener){
		super();
		this.mContext = context;
		this.mImageWorker = imageWorker;
		this.itemViewClickListener = itemViewClickListener;
		mItems = new ArrayList<MaskGrainCellItem>();
		buildViewCellItemsByInfos(items);
	}
	
	public void setDelegate(MaskGrainCellDelegate aItemViewClickListener){
		this.itemViewClickListener = aItemViewClickListener;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View convertRetView = null;
		if (null == convertView) {
			convertRetView = new MaskGrainCellItemView(mContext);
			((MaskGrainCellItemView) convertRetView).SetDataItem(mItems.get(position),mImageWorker);
			((MaskGrainCellItemView) convertRetView).setDelegate(this.itemViewClickListener);
		} else {
			((MaskGrainCellItemView) convertView).SetDataItem(mItems.get(position),mImageWorker);
			convertRetView = convertView;
		}
		return convertRetView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	// Groups the models into rows of CELL_COLUMNS each
	private void buildViewCellItemsByInfos(ArrayList<MaskGrainModel> resItems) {
		// Rows are cleared before the null check, so a null or empty list leaves the adapter with
		// no rows.
		mItems.clear();
		if (resItems != null && resItems != null&& resItems.size() > 0) {
			int resCount = resItems.size();
			// For 4 models: ceil(4/3) = 2 rows, the first with models 0-2 and the second with
			// model 3 alone.
			int cellItemCount = (int) Math.ceil((float) resCount / (float) CELL_COLUMNS);
			for (int i = 0; i < cellItemCount; i++) {
				MaskGrainCellItem cellItem = new MaskGrainCellItem();
				cellItem.items = new ArrayList<MaskGrainModel>();
				for (int j = 0; j < CELL_COLUMNS; j++) {
					int resIndex = i * CELL_COLUMNS + j;
					if (resIndex < resCount) {
						MaskGrainModel resItem = resItems.get(resIndex);
						cellItem.items.add(resItem);
					} else
						break;
				}
				mItems.add(cellItem);
			}
		}
	}

	public void setItemList(ArrayList<MaskGrainModel> resItems) {
		if (resItems != null)
			Log.v(TAG, TAG + " resItems count :" + resItems.size());

		buildViewCellItemsByInfos(resItems);
		Log.v(TAG, TAG + " mItemSizeCount :" + mItems.size());
		// Without this the list would keep drawing from the old row count after the rows were
		// rebuilt.
		notifyDataSetChanged();
	}

}
