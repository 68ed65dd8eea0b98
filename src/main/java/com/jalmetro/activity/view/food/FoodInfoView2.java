/*
 * Food frame with three business-name slots showing the styles_food_2 icon, which handles both
 * business and time. The constructor inflates foodinfoview2, stores v1's size in the base fields,
 * and then calls handleTime with the current date, so the time captions are filled before any
 * caller supplies a time. handleBusiness and handleTime write only the first slot's captions.
 */
package com.jalmetro.activity.view.food;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brinedor.poi.FotoPoiItem;
import com.jalmetro.activity.textview.FontFitTextView;

import java.util.Date;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;

public class FoodInfoView2 extends FoodBaseView {

	private String TAG = "FoodInfoView2";
    
    BusinessNameLabel v1_title1,v2_title1,v3_title1;
	public FoodInfoView2(Context context) {
		super(context);
		inflate(getContext(), R.layout.foodinfoview2, this);
		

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
		
		Log.v(TAG, TAG +" oriwidth param  oriwidth:" + oriwidth );
		Log.v(TAG, TAG +" oriwidth param  oriheight :" + oriheight );
		
		
		ImageView v1_icon1 = (ImageView)findViewById(R.id.v1_icon1);
		ImageView v2_icon1 = (ImageView)findViewById(R.id.v2_icon1);
		ImageView v3_icon1 = (ImageView)findViewById(R.id.v3_icon1);
		
		v1_icon1.setImageBitmap(getFoodIconByName("styles_food_2"));
		v2_icon1.setImageBitmap(getFoodIconByName("styles_food_2"));
		v3_icon1.setImageBitmap(getFoodIconByName("styles_food_2"));
		
		// This runs last in the constructor so the inflated caption views exist; the private TAG
		// it logs is already set, because field initializers run right after super().
		handleTime(new Date());
	}
	
	
	@Override
	public boolean hasBusiness() {
		return true;
	}
	
	@Override
	public void handleBusiness(FotoPoiItem poiItem) {
		// poiItem must be non-null; slots two and three keep their inflated text.
		if (v1_title1 != null) {
			handleCaption(poiItem.name, v1_title1);
		}
	}
	
	@Override
	public boolean hasTime() {
		return true;
	}
	
	@Override
	public void handleTime(Date time) {
		// time must be non-null, because toString is called on it here before any formatting.
		Log.v(TAG, TAG +" handle time:" + time.toString() );

		// The three caption views are looked up again on every call rather than cached, and any
		// the layout lacks is skipped.
		FontFitTextView v1_title2 = (FontFitTextView)findViewById(R.id.v1_title2);
		FontFitTextView v1_title3 = (FontFitTextView)findViewById(R.id.v1_title3);
		FontFitTextView v1_title4 = (FontFitTextView)findViewById(R.id.v1_title4);
		if (v1_title2 != null) {
			// Format codes 11, 13 and 12 go to v1_title2, v1_title3 and v1_title4 in that order.
			handleCaption(formatTextByType(time, 11), v1_title2);
		}
		if (v1_title3 != null) {
			handleCaption(formatTextByType(time, 13), v1_title3);
		}
		if (v1_title4 != null) {
			handleCaption(formatTextByType(time, 12), v1_title4);
		}
	}
	
	
}
