/*
 * Supplies tiles for a PLA_AbsListView waterfall from a list of TResInfo items. In getView, only
 * TPhotoComposeInfo entries get a tile: getObroRaType maps the photo's pixel size to an
 * ObroRaType, a recycled ObroRaItemView is reused only when it was built for that type, and the
 * tile is filled with the item and given a height taken from the type. The adapter keeps the list
 * reference it is given, and both setItemList and removeItem call notifyDataSetChanged after
 * changing it. bShowNew is pushed to the tile on every bind, so setShowNewAlert takes effect on
 * the next redraw.
 */
package com.obrora.activity.model;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huewu.pla.lib.internal.PLA_AbsListView;
import com.calmedex.ResourceOnlineLibrary.compose.ObroRaItemView;
import com.calmedex.ResourceOnlineLibrary.compose.ObroRaType;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.model.res.TResInfo;

import java.util.ArrayList;

import unnamed.ImageWorker;
import unnamed.ItemViewHolder;

/**
 * Lists TResInfo items as waterfall tiles; only TPhotoComposeInfo items get a view, each an
 * ObroRaItemView sized by its ObroRaType.
 */
public class FavWaterFallAdapter extends BaseAdapter {
	private final static String TAG = "FavWaterFallAdapter";
	private final Activity mContext;
    /**
     * Held by reference from the caller. getCount treats null as empty, but getItem, getView and
     * removeItem index it directly.
     */
    ArrayList<TResInfo> mItemList;
    final  ImageWorker mImageWorker;
    /**
     * Only stored and returned through setNumColumns and getNumColumns; nothing in this adapter
     * reads it when building tiles.
     */
    private int mNumColumns = 0;

    private boolean bShowNew;

	/**
	 * The list is kept as passed, not copied, so edits made to it elsewhere appear once
	 * notifyDataSetChanged runs.
	 */
	public FavWaterFallAdapter(Activity c,ArrayList<TResInfo> ItemList,ImageWorker ImageWorker) {
		mContext = c;
        mItemList = ItemList;
        mImageWorker = ImageWorker;
	}

    public void setShowNewAlert(boolean bShowNew)
    {
        this.bShowNew = bShowNew;
    }

	public int getCount() {
        if(mItemList==null)
            return 0;
		return mItemList.size();
	}

	public Object getItem(int i) {
		return mItemList.get(i);
	}

	public long getItemId(int i) {
		return i;
	}


	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

    public View getView(int position, View convertView, ViewGroup parent) {
        TPhotoComposeInfo photoInfo;
        View view;
        ItemViewHolder holder ;

        Log.v(TAG, "FavWaterFallAdapter geview position:" + position);

        if(mItemList.get(position) instanceof TPhotoComposeInfo)
        {
            photoInfo = (TPhotoComposeInfo)mItemList.get(position);
            ObroRaType magType = getObroRaType(photoInfo);
            // A recycled view is reused only when it is an ObroRaItemView built for the same
            // ObroRaType, since the type is passed at construction; otherwise a new view and
            // holder are made.
            if(convertView == null || !(convertView instanceof ObroRaItemView))
            {
                view =  new ObroRaItemView(mContext,mImageWorker,magType);
                holder = new ItemViewHolder(this);
                ItemViewHolder.setItemView(holder,(ObroRaItemView)view);
                view.setTag(holder);
            }
            else
            {
                if(((ObroRaItemView)convertView).getCurrentObroRa() != magType)
                {
                    view = new ObroRaItemView(mContext,mImageWorker,magType);
                    holder = new ItemViewHolder(this);
                    ItemViewHolder.setItemView(holder,(ObroRaItemView) view);
                    view.setTag(holder);
                }
                else
                {
                    view = convertView;
                    holder = (ItemViewHolder )view.getTag();
                }
            }


            // Flag and data are set on every bind, because a reused view still carries the
            // previous item's state.
            ItemViewHolder.getItemView(holder).setShowNew(bShowNew);
            ItemViewHolder.getItemView(holder).SetDataItem(mItemList.get(position));


            // The height comes from the type rather than the image, so every tile of one
            // ObroRaType has the same height. MATCH_PARENT gives the tile its parent's width.
            int ItemHeight = ItemViewHolder.getItemView(holder).getItemViewHeightByType(magType);
            PLA_AbsListView.LayoutParams params = new PLA_AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ItemHeight);
            ItemViewHolder.getItemView(holder).setLayoutParams(params);
            ItemViewHolder.getItemView(holder).resetLayout();
        }
        else
        {
            Log.e(TAG,String.format("getView no view for the specified positon %d ",position));
            view = null;
        }
        return view;
    }

    public void setNumColumns(int numColumns) {
        this.mNumColumns = numColumns;
    }

    public int getNumColumns() {
        return mNumColumns;
    }

    public void setItemList(ArrayList<TResInfo> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    /**
     * Matches by resId rather than object identity, and only the first match is removed. If
     * nothing matches, foundInfo stays null, and remove(null) leaves the list unchanged unless it
     * holds a null entry. notifyDataSetChanged runs in either case.
     */
    public void removeItem(TResInfo info)
    {
        TResInfo foundInfo = null;
        for(int i=0;i< mItemList.size();i++)
        {
            if(mItemList.get(i).resId == info.resId)
            {
                foundInfo = mItemList.get(i);
                break;
            }
        }

        mItemList.remove(foundInfo);
        notifyDataSetChanged();

    }


    /**
     * Only these four exact sizes are recognised: 320x480 gives RECT_LIB_SIZE_TYPE, 320x320 gives
     * SQ_LIB_SIZE_TYPE, 320x214 gives LANDSCAPE_LIB_SIZE_TYPE and 320x960 gives
     * LINK_LIB_SIZE_TYPE. Any other size falls through to the initial RECT_LIB_SIZE_TYPE; for
     * example, 640x960 gives RECT.
     */
    public ObroRaType getObroRaType(TPhotoComposeInfo photoInfo)
    {
        ObroRaType magType = ObroRaType.RECT_LIB_SIZE_TYPE;
        if(photoInfo.width == 320 && photoInfo.height == 480)
        {
            magType = ObroRaType.RECT_LIB_SIZE_TYPE;
        }
        else if(photoInfo.width == 320 && photoInfo.height == 320)
        {
            magType = ObroRaType.SQ_LIB_SIZE_TYPE;
        }
        else if(photoInfo.width == 320 && photoInfo.height == 214)
        {
            magType = ObroRaType.LANDSCAPE_LIB_SIZE_TYPE;
        }
        else if(photoInfo.width == 320 && photoInfo.height == 960)
        {
            magType = ObroRaType.LINK_LIB_SIZE_TYPE;
        }


        return magType;
    }

}
