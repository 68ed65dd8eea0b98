/*
 * Groups a flat list of resource infos into rows of up to three for a list or grid widget. The
 * list is sorted with ManageItemComparator and cut into ManageItem groups. getView binds each
 * group to a ManageCellItemView. The same build step runs from the constructor and from
 * setItemList, and setItemList then asks the widget to redraw.
 */
package com.calmedex.ResourceOnlineLibrary.compose.manage;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calmedex.model.res.TResInfo;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.DeleteConfirmListener;
import unnamed.ImageWorker;
import unnamed.ManageItem;
import unnamed.ManageItemComparator;

public class ManageAdapter extends BaseAdapter {
    private final static String TAG = "ManageAdapter";
    /**
     * Items per row, matching the three slots in ManageCellItemView, which binds nothing for a row
     * of any other size.
     */
    private final int CELL_COLUMNS = 3;

    final ImageWorker mImageWorker;

    public ManageAdapter(Context context, ArrayList<TResInfo> ListItems, ImageWorker imageWorker, DeleteConfirmListener callback) {
        super();
        mContext = context;
        mCallback = callback;
        // Must exist before the build step below, which begins by clearing it.
        mItems = new ArrayList<ManageItem>();

        // Builds cell items from the given list
        buildManageViewCellItemsByInfos(ListItems);
        this.mImageWorker = imageWorker;
    }

    private final Context mContext;
    private DeleteConfirmListener mCallback;

    private ArrayList<ManageItem> mItems;

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);

    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the rows are rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell and a reused ManageCellItemView both get the callback and data; a recycled
        // view of another class is returned without being bound.
        if (convertView == null) {
            convertView = new ManageCellItemView(mContext);
            ((ManageCellItemView) convertView).setManageItemViewCallback(mCallback);
            ((ManageCellItemView) convertView).SetDataItem(mItems.get(position), mImageWorker);
        } else if (convertView instanceof ManageCellItemView) {
            ((ManageCellItemView) convertView).setManageItemViewCallback(mCallback);
            ((ManageCellItemView) convertView).SetDataItem(mItems.get(position), mImageWorker);
        }

        return convertView;
    }

    private void buildManageViewCellItemsByInfos(ArrayList<TResInfo> infos) {
        mItems.clear();

        // Sort the info list
        Collections.sort(infos, new ManageItemComparator(this));

        // Computes how many cell items there are
        final int cellSize = (int) Math.ceil(infos.size() / (float) CELL_COLUMNS);

        for (int i = 0; i < cellSize; i++) {
            // Build one cell item
            ManageItem item = new ManageItem();

            // Builds the cell item
            item.items = new ArrayList<TResInfo>();

            for (int j = 0; j < CELL_COLUMNS; j++) {
                final int index = i * CELL_COLUMNS + j;

                // Guards the last row: with 7 infos, row 2 tries indices 6, 7 and 8 and keeps only
                // 6.
                if (index < infos.size()) {
                    item.items.add(infos.get(index));
                }
            }

            // Adds the created cell item
            mItems.add(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public void setItemList(ArrayList<TResInfo> info) {
        if (info != null) {
            Log.v(TAG, "ManageAdapter mGridItems count :" + info.size());
        }

        // Builds cell items from the given list
        buildManageViewCellItemsByInfos(info);

        Log.v(TAG, "ManageAdapter mItemSizeCount :" + mItems.size());

        // Makes the attached widget re-query getCount and getView against the rebuilt rows.
        notifyDataSetChanged();
    }
}
