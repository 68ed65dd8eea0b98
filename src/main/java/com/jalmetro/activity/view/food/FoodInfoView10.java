/*
 * Food frame whose three slots hold multi-line font-fit title labels and no icons; it reports
 * hasBusiness and writes the place name into the first slot's label only.
 */
package com.jalmetro.activity.view.food;

import android.content.Context;
import android.widget.FrameLayout;

import com.brinedor.poi.FotoPoiItem;
import com.jalmetro.activity.textview.MultiLineFontFitTextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;

public class FoodInfoView10 extends FoodBaseView {

	private String TAG = "FoodInfoView8";
    MultiLineFontFitTextView v1_title1,v2_title1,v3_title1;
    
	public FoodInfoView10(Context context) {
		super(context);
		inflate(getContext(), R.layout.foodinfoview10, this);
		
		
		
		v1_title1 = (MultiLineFontFitTextView)findViewById(R.id.v1_title1);
		v2_title1 = (MultiLineFontFitTextView)findViewById(R.id.v2_title1);
		v3_title1 = (MultiLineFontFitTextView)findViewById(R.id.v3_title1);
		v1 = (FrameLayout)findViewById(R.id.v1);
		v2 = (FrameLayout)findViewById(R.id.v2);
		v3 = (FrameLayout)findViewById(R.id.v3);
		
		// v1's declared layout size becomes the base oriwidth and oriheight.
		oriwidth = v1.getLayoutParams().width;
		oriheight = v1.getLayoutParams().height;
		
		v1_title1.setOnClickListener(new CheckInClickListener(this,this));
		v2_title1.setOnClickListener(new CheckInClickListener(this,this));
		v3_title1.setOnClickListener(new CheckInClickListener(this,this));
		
		// Only the first label gets a minimum of four lines, while all three are capped at four.
		v1_title1.setMinLines(4);
		v1_title1.setMaxLineNum(4);
		v2_title1.setMaxLineNum(4);
		v3_title1.setMaxLineNum(4);
		
	}
	
	
	@Override
	public boolean hasBusiness() {
		return true;
	}
	
	@Override
	public void handleBusiness(FotoPoiItem poiItem) {
		// poiItem must be non-null, since the check covers only the label; v2_title1 and v3_title1
		// are left as inflated.
		if (v1_title1 != null) {
			handleCaption(poiItem.name, v1_title1);
		}
	}
	
}
