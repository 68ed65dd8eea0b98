/*
 * Weather panel from the weatherinfoview7 layout that shows a combined city and sub-location
 * caption in the first slot. The constructor finds the three first-row labels, records v1's
 * original layout size and attaches a CheckInClickListener to each label. Because hasLocation
 * returns true, handleLocation later joins the two location parts and writes them into v1_title1.
 */
package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmetro.activity.textview.FontFitTextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;
import unnamed.LocationInfo;

public class WeatherInfoView7 extends WeatherBaseView {

    private String TAG = "WeatherInfoView7";
    FontFitTextView v1_title1;
    FontFitTextView v2_title1;
    FontFitTextView v3_title1;


    public WeatherInfoView7(Context context) {
        super(context);

        View.inflate(this.getContext(), R.layout.weatherinfoview7, this);
        v1_title1 = (FontFitTextView) this.findViewById(R.id.v1_title1);
        v2_title1 = (FontFitTextView) this.findViewById(R.id.v2_title1);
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
        // A missing label or null location leaves the caption unchanged.
        if (v1_title1 != null && locationInfo != null) {
            String locationmainInformation = locationInfo.getCityName();
            String locationsubInformation = locationInfo.getSubLocation();
            // The parts are joined with a bare comma and no space: city "Lyon" with sub-location
            // "Croix-Rousse" gives "Lyon,Croix-Rousse". String concatenation renders a null part
            // as "null".
            String locationstr = locationmainInformation + "," + locationsubInformation;
            this.handleCaption(locationstr, v1_title1);
        }
    }


}
