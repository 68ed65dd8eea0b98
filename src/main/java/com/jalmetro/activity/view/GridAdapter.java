/*
 * Feeds a grid with ResultItem tiles that the owning TileListView hands in through setListItems.
 * Each row shows the item's icon over a background taken from the shared tileColor value of
 * TileModelManager. Each row carries its item as a tag for click handling.
 */
package com.jalmetro.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.ThemeManager;
import unnamed.TileModelManager;
import unnamed.ResultItem;

public class GridAdapter extends BaseAdapter {
	final TileListView tileListView;
	private Context mContext;
	private List<ResultItem> mItems = new ArrayList<ResultItem>();

	public GridAdapter(TileListView tileListView, Context context) {
		super();
		this.tileListView = tileListView;
		mContext = context;
	}

	/**
	 * Clears the old items first and then copies each item of list in order, so a null list throws
	 * NullPointerException after the grid has already been emptied.
	 */
	public void setListItems(List<ResultItem> list) {
		mItems.clear();
		for(int i = 0;i<list.size();i++){
			ResultItem item = list.get(i);
			mItems.add(item);
		}
		notifyDataSetChanged();
	}

	/**
	 * Keeps the items and only redraws every row, so getView reads tileColor again and shows the
	 * current background.
	 */
	public void reloadBackgroundColor()
	{
		for(int i = 0;i<mItems.size();i++){
			ResultItem item = mItems.get(i);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mItems.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.jalmetro_tilelist_item, null);
		}
		ImageView iconView = (ImageView) convertView.findViewById(R.id.icon);
		ImageView bgIconView = (ImageView) convertView.findViewById(R.id.bgicon);

		ResultItem item = (ResultItem) getItem(position);
		Bitmap bmp = item.loadIcon(item.iconRes);
		iconView.setImageBitmap(bmp); 
		// Clears any theme bitmap left on a reused row; it is set again only when tileColor is a
		// String.
		bgIconView.setImageBitmap(null);

		Object selectedValue = TileModelManager.getInstance().tileColor;
		// An Integer is used as a color; a String names a bitmap looked up as "icon_" plus the
		// value. Any other value, null included, leaves whatever background the reused view had.
		if(selectedValue instanceof Integer)
		{
			bgIconView.setBackgroundColor(((Integer)selectedValue).intValue());
		}
		else if(selectedValue instanceof String)
		{
			Bitmap bitmap = ThemeManager.getBitmapByName("icon_"+(String)selectedValue);
			bgIconView.setImageBitmap(bitmap);
		}

		// TileListView.onItemClick reads this tag to find the clicked item.
		convertView.setTag(item);;
		return convertView;
	}

}
