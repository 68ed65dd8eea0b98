/*
 * Adapts a list of recommendation groups to rows, each bound to its group and told whether it is
 * the last row.
 */
package com.brinedor.recommendapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinedor.recommendapp.view.RecommendRootListItemView;

import java.util.ArrayList;

import unnamed.RecommendItemListener;

public class RootFuncAdapter extends BaseAdapter{
	
	public ArrayList<RecommendListInfo> datalist;
	public RecommendItemListener mListener;
	
	public RootFuncAdapter() {
		datalist = new ArrayList<RecommendListInfo>();
	}
	
	public void setListener(RecommendItemListener listener) {
		mListener = listener;
	}

	@Override
	public int getCount() {
		return datalist.size();
	}

	@Override
	public Object getItem(int position) {
		// An empty list returns null for any position; otherwise an out-of-range position throws.
		return (datalist.size()>0 ? datalist.get(position) : null);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendListInfo listInfo = null;
		View cellView = convertView;
		try {
		if (cellView == null) {
			// The click listener is passed only when a row view is created, so a listener set
			// later reaches only rows built afterwards.
			cellView = new RecommendRootListItemView(parent.getContext());
			((RecommendRootListItemView)cellView).setHorizontalRecyerViewListener(mListener);
		}
		listInfo = datalist.get(position);
		boolean isLast = (position==(datalist.size()-1));
		((RecommendRootListItemView)cellView).setListData(listInfo,isLast);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return cellView;
	}

	public void setDatalist(ArrayList<RecommendListInfo> mListinfos) {
		datalist.clear();
		// A null argument throws from addAll after the old rows were already cleared.
		datalist.addAll(mListinfos);
		notifyDataSetChanged();
	}
	
}
