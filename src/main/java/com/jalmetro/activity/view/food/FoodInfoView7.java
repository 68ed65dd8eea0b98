/*
 * Food frame whose three slots each carry a business-name label, a price label and the
 * styles_food_7 icon; it reports both hasFood and hasBusiness. The constructor inflates
 * foodinfoview7, records v1's declared size in the base fields, attaches a check-in listener to
 * all six labels and presets every price to 48. handleBusiness writes the place name into the
 * first slot only.
 */
package com.jalmetro.activity.view.food;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brinedor.poi.FotoPoiItem;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;

public class FoodInfoView7 extends FoodBaseView {

	private String TAG = "FoodInfoView7";
    BusinessNameLabel v1_title1,v2_title1,v3_title1;
    
	public FoodInfoView7(Context context) {
		super(context);
		inflate(getContext(), R.layout.foodinfoview7, this);
		
		v1_title1 = (BusinessNameLabel)findViewById(R.id.v1_title1);
		v2_title1 = (BusinessNameLabel)findViewById(R.id.v2_title1);
		v3_title1 = (BusinessNameLabel)findViewById(R.id.v3_title1);
		v1 = (FrameLayout)findViewById(R.id.v1);
		v2 = (FrameLayout)findViewById(R.id.v2);
		v3 = (FrameLayout)findViewById(R.id.v3);
		
		oriwidth = v1.getLayoutParams().width;
		oriheight = v1.getLayoutParams().height;
		
		v1_title1.setOnClickListener(new CheckInClickListener(this,this));
		v2_title1.setOnClickListener(new CheckInClickListener(this,this));
		v3_title1.setOnClickListener(new CheckInClickListener(this,this));
		
		
		ImageView v1_icon1 = (ImageView)findViewById(R.id.v1_icon1);
		ImageView v2_icon1 = (ImageView)findViewById(R.id.v2_icon1);
		ImageView v3_icon1 = (ImageView)findViewById(R.id.v3_icon1);
		
		v1_icon1.setImageBitmap(getFoodIconByName("styles_food_7"));
		v2_icon1.setImageBitmap(getFoodIconByName("styles_food_7"));
		v3_icon1.setImageBitmap(getFoodIconByName("styles_food_7"));
		
		// The layout must hold all three price labels, since each is used below without a null
		// check.
		FoodPriceLabel v1_title2 = (FoodPriceLabel)findViewById(R.id.v1_title2);
		FoodPriceLabel v2_title2 = (FoodPriceLabel)findViewById(R.id.v2_title2);
		FoodPriceLabel v3_title2 = (FoodPriceLabel)findViewById(R.id.v3_title2);
		
		v1_title2.setOnClickListener(new CheckInClickListener(this,this));
		v2_title2.setOnClickListener(new CheckInClickListener(this,this));
		v3_title2.setOnClickListener(new CheckInClickListener(this,this));
		
		// Prices are passed as strings, and all three slots start at the same value.
		v1_title2.setPrice("48");
		v2_title2.setPrice("48");
		v3_title2.setPrice("48");
		
	}
	
	@Override
	public boolean hasFood() {
		 return true;
	}
	
	@Override
	public boolean hasBusiness() {
		return true;
	}
	
	@Override
	public void handleBusiness(FotoPoiItem poiItem) {
		// poiItem must be non-null; the price labels are not touched here.
		if (v1_title1 != null) {
			handleCaption(poiItem.name, v1_title1);
		}
	}
	
}
