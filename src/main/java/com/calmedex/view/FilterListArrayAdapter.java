/*
 * Feeds the filter bar from an array of filter infos: the constructor drops null and hidden
 * entries, getView builds each row's icon and name, and setSelectPosition marks one row as
 * selected and redraws the list.
 */
package com.calmedex.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmedex.imagelib.filter.TImageFilterInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * The filter bar's items: each filter's icon and name, the selected one marked.
 */
public class FilterListArrayAdapter extends ArrayAdapter<TImageFilterInfo> {
	/**
	 * -1 marks no row as selected, since no position equals it.
	 */
	private int selectPosition = -1;

	public FilterListArrayAdapter(Context context, TImageFilterInfo[] infos) {
		// Positions refer to this filtered list, not to the array passed in; if every filter is
		// hidden, the bar is empty.
		super(context, R.layout.filter_list_item, shown(infos));
	}

	/** The filters the user has not hidden in the filter manager, in order. */
	private static java.util.List<TImageFilterInfo> shown(TImageFilterInfo[] infos) {
		java.util.List<TImageFilterInfo> list = new java.util.ArrayList<TImageFilterInfo>();
		for (TImageFilterInfo info : infos) {
			if (info != null && !info.isHide) {
				list.add(info);
			}
		}
		return list;
	}

	public void setSelectPosition(int position) {
		selectPosition = position;
		// Redraws so the old row loses the selected state and the new one gains it.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_list_item, parent, false);
		TImageFilterInfo info = getItem(position);
		if (info != null) {
			((ImageView) view.findViewById(R.id.filter_icon)).setImageResource(info.iconUrl);
			((TextView) view.findViewById(R.id.filter_name)).setText(info.filterName);
		}
		view.setSelected(position == selectPosition);
		return view;
	}
}
