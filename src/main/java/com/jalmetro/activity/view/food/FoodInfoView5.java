/*
 * Food frame with three business-name slots and the styles_food_5 icon; after inflating
 * foodinfoview5 it records v1's declared width and height in the base fields, attaches a check-in
 * listener to every label, and loads the icon once per slot.
 */
package com.jalmetro.activity.view.food;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brinedor.poi.FotoPoiItem;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;

public class FoodInfoView5 extends FoodBaseView {

	private String TAG = "FoodInfoView5";
    BusinessNameLabel v1_title1,v2_title1,v3_title1;
    
	public FoodInfoView5(Context context) {
		super(context);
		inflate(getContext(), R.layout.foodinfoview5, this);
		
		v1_title1 = (BusinessNameLabel)findViewById(R.id.v1_title1);
		v2_title1 = (BusinessNameLabel)findViewById(R.id.v2_title1);
		v3_title1 = (BusinessNameLabel)findViewById(R.id.v3_title1);
		v1 = (FrameLayout)findViewById(R.id.v1);
		v2 = (FrameLayout)findViewById(R.id.v2);
		v3 = (FrameLayout)findViewById(R.id.v3);
		
		// A layout without v1 makes this line throw NullPointerException.
		oriwidth = v1.getLayoutParams().width;
		oriheight = v1.getLayoutParams().height;
		
		v1_title1.setOnClickListener(new CheckInClickListener(this,this));
		v2_title1.setOnClickListener(new CheckInClickListener(this,this));
		v3_title1.setOnClickListener(new CheckInClickListener(this,this));
		
		Log.v(TAG, TAG +" oriwidth param  oriwidth:" + oriwidth );
		Log.v(TAG, TAG +" oriwidth param  oriheight :" + oriheight );
		
		
		ImageView v1_icon1 = (ImageView)findViewById(R.id.v1_icon1);
		ImageView v2_icon1 = (ImageView)findViewById(R.id.v2_icon1);
		ImageView v3_icon1 = (ImageView)findViewById(R.id.v3_icon1);
		
		// Each call reopens and decodes the asset, so the three image views get separate bitmaps.
		v1_icon1.setImageBitmap(getFoodIconByName("styles_food_5"));
		v2_icon1.setImageBitmap(getFoodIconByName("styles_food_5"));
		v3_icon1.setImageBitmap(getFoodIconByName("styles_food_5"));
		
	}
	
	@Override
	public boolean hasBusiness() {
		return true;
	}
	
	@Override
	public void handleBusiness(FotoPoiItem poiItem) {
		// Only the first slot shows the place name; poiItem must be non-null.
		if (v1_title1 != null) {
			handleCaption(poiItem.name, v1_title1);
		}
	}
	
}
