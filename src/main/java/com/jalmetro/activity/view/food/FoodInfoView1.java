/*
 * Food frame with three slots, each showing the styles_food_0 icon and a price label preset to
 * 120; it reports hasFood as true and overrides no business or time handling.
 */
package com.jalmetro.activity.view.food;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;

public class FoodInfoView1 extends FoodBaseView {

	private String TAG = "FoodInfoView1";
    FoodPriceLabel v1_title1,v2_title1,v3_title1;
    
	public FoodInfoView1(Context context) {
		super(context);
		inflate(getContext(), R.layout.foodinfoview1, this);
		
		v1_title1 = (FoodPriceLabel)findViewById(R.id.v1_title1);
		v2_title1 = (FoodPriceLabel)findViewById(R.id.v2_title1);
		v3_title1 = (FoodPriceLabel)findViewById(R.id.v3_title1);
		v1 = (FrameLayout)findViewById(R.id.v1);
		v2 = (FrameLayout)findViewById(R.id.v2);
		v3 = (FrameLayout)findViewById(R.id.v3);
		
		// Only v1 is measured, and the base fields take its declared layout width and height; a
		// layout without v1 makes this throw NullPointerException.
		oriwidth = v1.getLayoutParams().width;
		oriheight = v1.getLayoutParams().height;
		
		// Each label gets its own CheckInClickListener, built with this view as both arguments.
		v1_title1.setOnClickListener(new CheckInClickListener(this,this));
		v2_title1.setOnClickListener(new CheckInClickListener(this,this));
		v3_title1.setOnClickListener(new CheckInClickListener(this,this));
		
		Log.v(TAG, TAG +" oriwidth param  oriwidth:" + oriwidth );
		Log.v(TAG, TAG +" oriwidth param  oriheight :" + oriheight );
		
		
		ImageView v1_icon1 = (ImageView)findViewById(R.id.v1_icon1);
		ImageView v2_icon1 = (ImageView)findViewById(R.id.v2_icon1);
		ImageView v3_icon1 = (ImageView)findViewById(R.id.v3_icon1);
		
		// getFoodIconByName can return null, which leaves the image view without a bitmap.
		v1_icon1.setImageBitmap(getFoodIconByName("styles_food_0"));
		v2_icon1.setImageBitmap(getFoodIconByName("styles_food_0"));
		v3_icon1.setImageBitmap(getFoodIconByName("styles_food_0"));
		
		v1_title1.setPrice("120");
		v2_title1.setPrice("120");
		v3_title1.setPrice("120");
	}
	
	
	@Override
	public boolean hasFood() {
		return true;
	}
	
}
