/*
 * Builds a travel panel from the travelview0 layout with three slots of one caption each. The
 * middle caption is a multi-line fitting label capped at four lines. The constructor keeps the
 * three labels in fields, records v1's original layout size and gives each label a
 * CheckInClickListener. Because hasLocation returns true, handleLocation later writes a city trip
 * caption into the first slot's label only.
 */
package com.jalmetro.activity.view.travel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmetro.activity.textview.FontFitTextView;
import com.jalmetro.activity.textview.MultiLineFontFitTextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AppUtils;
import unnamed.CheckInClickListener;
import unnamed.LocationInfo;

public class TravelView0 extends TravelBaseView {

    private String TAG = "TravelView0";
    /**
     * These are fields rather than locals so handleLocation can reach the first label after
     * construction.
     */
    FontFitTextView v1_title1;
    MultiLineFontFitTextView v2_title1;
    FontFitTextView v3_title1;


    public TravelView0(Context context) {
        super(context);


        View.inflate(this.getContext(), R.layout.travelview0, this);

        v1_title1 = (FontFitTextView) this.findViewById(R.id.v1_title1);
        v2_title1 = (MultiLineFontFitTextView) this.findViewById(R.id.v2_title1);
        // Caps the middle caption at four lines; the two outer slots are single-line
        // FontFitTextViews.
        v2_title1.setMaxLineNum(4);
        v3_title1 = (FontFitTextView) this.findViewById(R.id.v3_title1);

        v1 = (FrameLayout) this.findViewById(R.id.v1);
        v2 = (FrameLayout) this.findViewById(R.id.v2);
        v3 = (FrameLayout) this.findViewById(R.id.v3);
        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        v1_title1.setOnClickListener(new CheckInClickListener(this, this));
        v2_title1.setOnClickListener(new CheckInClickListener(this, this));
        v3_title1.setOnClickListener(new CheckInClickListener(this, this));


        Log.v(TAG, TAG + " oriwidth param  oriwidth:" + oriwidth);
        Log.v(TAG, TAG + " oriwidth param  oriheight :" + oriheight);

    }


    @Override
    public boolean hasLocation() {
        return true;
    }

    @Override
    public void handleLocation(LocationInfo locationInfo) {
        // A missing label or absent location makes this a no-op. The city name itself is not
        // checked, so a null city is formatted as the text "null".
        if (v1_title1 != null && locationInfo != null) {
            String cityName = locationInfo.getCityName();
            // Chinese caption when the app runs in Chinese, English otherwise
            String captiontext = AppUtils.isChineseLocale()?String.format("%s之旅",cityName):String.format("%s Trip",cityName);
            // For city "Porto" in a non-Chinese locale, handleCaption receives "Porto Trip".
            this.handleCaption(captiontext, v1_title1);

        }


    }


}
