/*
 * A list item for managing filters that stores a filter's name and a selected flag and shows them
 * on optional child views. Both constructors call initView. Each setter checks its child view for
 * null first, so the name and flag are still stored and returned by the getters when no child
 * views exist.
 */
package com.obrora.activity.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class FilterManageItemView extends LinearLayout
{
	private ImageView img_Icon;
	private FrameLayout icon_mask;
	private TextView tv_Name;
	private ImageView img_selector;
	private RelativeLayout layout_itemBg;
	
	private boolean itemSelected = false;
	/**
	 * Set only by setItemName and null until then.
	 */
	private String filterName;
	
	private int txtSelectedColor = R.color.white;
	private int txtUnselectedColor = R.color.line_gray;
	
	public FilterManageItemView(Context context)
	{
		super(context);
		initView();
	}
	
	public FilterManageItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}	
	
	private void initView()
	{
		// The inflater is fetched but no layout is inflated; child views stay unset
		LayoutInflater inflater = (LayoutInflater)getContext()
								    		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setIcon(int resId)
	{
		if(img_Icon!=null)
		{
			img_Icon.setImageResource(resId);
		}
	}
	
	public void setItemName(String name)
	{
		filterName = name;
		if(tv_Name != null)
		{
			tv_Name.setText(name);
		}
	}
	
	/**
	 * The text color and icon mask background change together; true gives white text and a
	 * transparent mask, false gives solid_dark_gray text and a transparent_black_50 mask.
	 */
	public void setItemSelected(boolean bselect)
	{
		if(bselect)
		{
			if(tv_Name!=null)
				tv_Name.setTextColor(getResources().getColor(R.color.white));
			if(icon_mask!=null)
				icon_mask.setBackgroundResource(R.color.transparent);
		}else{
			if(tv_Name!=null)
				tv_Name.setTextColor(getResources().getColor(R.color.solid_dark_gray));
			if(icon_mask!=null)
				icon_mask.setBackgroundResource(R.color.transparent_black_50);
		}
		
		// Stored after styling, so img_selector gets the new value.
		itemSelected = bselect;
		if(img_selector!=null)
			img_selector.setSelected(itemSelected);
	}
	public boolean getItemSelected(){return itemSelected;}
	public String getFilterName(){return filterName;}
}
