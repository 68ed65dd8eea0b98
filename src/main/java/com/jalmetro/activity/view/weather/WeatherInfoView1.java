/*
 * Weather panel built from the weatherinfoview1 layout that adds a location caption to the
 * inherited weather filling. The constructor keeps each slot's second label in a field, records
 * v1's original size and attaches a CheckInClickListener to each of those labels. handleLocation
 * writes the bare city name into the first slot's second label.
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

public class WeatherInfoView1 extends WeatherBaseView {

    private String TAG = "MoodInfoView8";
    /**
     * These are fields so that handleLocation can reach the first slot's label after construction.
     */
    FontFitTextView v1_title2;
    FontFitTextView v2_title2;
    FontFitTextView v3_title2;


    public WeatherInfoView1(Context context) {
        super(context);
        View.inflate(this.getContext(), R.layout.weatherinfoview1, this);
        v1_title2 = (FontFitTextView) this.findViewById(R.id.v1_title2);
        v2_title2 = (FontFitTextView) this.findViewById(R.id.v2_title2);
        v3_title2 = (FontFitTextView) this.findViewById(R.id.v3_title2);


        v1 = (FrameLayout) this.findViewById(R.id.v1);
        v2 = (FrameLayout) this.findViewById(R.id.v2);
        v3 = (FrameLayout) this.findViewById(R.id.v3);
        // v1 comes from the inflated layout, so this must follow View.inflate; a layout without v1
        // would throw here.
        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        v1_title2.setOnClickListener(new CheckInClickListener(this, this));
        v2_title2.setOnClickListener(new CheckInClickListener(this, this));
        v3_title2.setOnClickListener(new CheckInClickListener(this, this));


        Log.v(TAG, TAG + " oriwidth param  oriwidth:" + oriwidth);
        Log.v(TAG, TAG + " oriwidth param  oriheight :" + oriheight);

    }


    @Override
    public boolean hasLocation() {
        return true;
    }

    @Override
    public void handleLocation(LocationInfo locationInfo) {
        // Skips the update when the label is absent or no location is given. The city name is
        // passed on as given.
        if (v1_title2 != null && locationInfo != null) {
            String citystr = locationInfo.getCityName();

            this.handleCaption(citystr, v1_title2);
        }

    }


}
