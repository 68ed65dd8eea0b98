/*
 * Inflates a food template of three framed panels, each with a clickable business-name label and
 * an icon, and puts a business name into the first panel's label. The constructor looks up the
 * views, keeps the first frame's size in fields inherited from FoodBaseView and wires the click
 * listeners. When a FotoPoiItem arrives, handleBusiness passes its name to handleCaption for the
 * first label only.
 */
package com.jalmetro.activity.view.food;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brinedor.poi.FotoPoiItem;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;

/**
 * Custom View 8 for food : business name + picture
 */
public class FoodInfoView8 extends FoodBaseView
{
	private String TAG="FoodInfoView8";
	BusinessNameLabel v1_title1;
	BusinessNameLabel v2_title1;
	BusinessNameLabel v3_title1;
	
	public FoodInfoView8(Context context)
	{
		super(context);
		View.inflate(getContext(), R.layout.foodinfoview8, this);
		v1_title1=(BusinessNameLabel)findViewById(R.id.v1_title1);
		v2_title1=(BusinessNameLabel)findViewById(R.id.v2_title1);
		v3_title1=(BusinessNameLabel)findViewById(R.id.v3_title1);
		v1=(FrameLayout)findViewById(R.id.v1);
		v2=(FrameLayout)findViewById(R.id.v2);
		v3=(FrameLayout)findViewById(R.id.v3);
		// Only v1's layout size is kept. A width or height of -1 or -2 here means the layout uses
		// match_parent or wrap_content rather than a pixel size.
		oriwidth=v1.getLayoutParams().width;
		oriheight=v1.getLayoutParams().height;

		// Each label gets its own CheckInClickListener, built with this view as both arguments.
		v1_title1.setOnClickListener(new CheckInClickListener(this,this));
		v2_title1.setOnClickListener(new CheckInClickListener(this,this));
		v3_title1.setOnClickListener(new CheckInClickListener(this,this));
		Log.v(TAG,TAG+" oriwidth param  oriwidth:"+oriwidth);
		Log.v(TAG,TAG+" oriwidth param  oriheight :"+oriheight);

		ImageView v1_icon1=(ImageView) findViewById(R.id.v1_icon1);
		ImageView v2_icon1=(ImageView) findViewById(R.id.v2_icon1);
		ImageView v3_icon1=(ImageView) findViewById(R.id.v3_icon1);

		// All three icons come from the same named asset, "styles_food_8".
		v1_icon1.setImageBitmap(getFoodIconByName("styles_food_8"));
		v2_icon1.setImageBitmap(getFoodIconByName("styles_food_8"));
		v3_icon1.setImageBitmap(getFoodIconByName("styles_food_8"));
	}
	
	@Override
	public boolean hasBusiness()
	{
		// Always true, so callers treat this template as one that takes business data.
		return true;
	}
	
	@Override
	public void handleBusiness(FotoPoiItem poiItem)
	{
		// Only the first panel is filled. v2_title1 and v3_title1 keep the text they were inflated
		// with.
		if(v1_title1!=null)
		{
			handleCaption(poiItem.name, v1_title1);
		}
	}
}
