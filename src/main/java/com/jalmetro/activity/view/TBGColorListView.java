/*
 * Shows the colours of the tile_colors resource array as a six-column grid of plain coloured
 * cells. setColorList loads them and sets the adapter, and a tap passes the cell's colour to the
 * callback given to setDelete.
 */
package com.jalmetro.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.ResultCallback;

/**
 * The panel of colours for the theme panels' background; a tap reports the colour (an Integer).
 */
public class TBGColorListView extends GridView implements AdapterView.OnItemClickListener {
	/**
	 * Empty until setColorList runs; before then no adapter is set and the grid has no cells.
	 */
	private int[] colors = new int[0];
	private ResultCallback callback;

	public TBGColorListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(6);
		setOnItemClickListener(this);
	}

	public void setDelete(ResultCallback callback) {
		this.callback = callback;
	}

	/** Loads the colours of the panel. */
	public void setColorList() {
		colors = getResources().getIntArray(R.array.tile_colors);
		setAdapter(new BaseAdapter() {
			public int getCount() {
				return colors.length;
			}

			public Object getItem(int position) {
				return colors[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled cell when the grid offers one; each cell is a bare View whose
				// background is its colour.
				View v = convertView != null ? convertView : new View(getContext());
				v.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
						(int) (48 * getResources().getDisplayMetrics().density)));
				v.setBackgroundColor(colors[position]);
				return v;
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes colors directly, because the adapter maps each position to the same
		// index.
		if (callback != null)
			callback.onResult(colors[position]);
	}
}
