/*
 * Weather panel for the weatherinfoview2 layout that puts the city name and a time string into the
 * first slot. The constructor locates the three first-row labels, stores v1's original layout
 * size, attaches a CheckInClickListener to each label and then calls handleTime with the current
 * date. Since hasLocation and hasTime return true, later handleLocation calls set v1_title1 to the
 * city name, and handleTime calls set v1_title2 to the date formatted with type 6.
 */
package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmetro.activity.textview.FontFitTextView;

import java.util.Date;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;
import unnamed.LocationInfo;

public class WeatherInfoView2 extends WeatherBaseView {

    private String TAG = "WeatherInfoView5";
    /**
     * These are fields so that handleLocation can update the first label after construction.
     */
    FontFitTextView v1_title1;
    FontFitTextView v2_title1;
    FontFitTextView v3_title1;


    public WeatherInfoView2(Context context) {
        super(context);

        View.inflate(this.getContext(), R.layout.weatherinfoview2, this);
        v1_title1 = (FontFitTextView) this.findViewById(R.id.v1_title1);
        v2_title1 = (FontFitTextView) this.findViewById(R.id.v2_title1);
        v3_title1 = (FontFitTextView) this.findViewById(R.id.v3_title1);

        v1 = (FrameLayout) this.findViewById(R.id.v1);
        v2 = (FrameLayout) this.findViewById(R.id.v2);
        v3 = (FrameLayout) this.findViewById(R.id.v3);

        // Taken from v1's declared layout parameters, before any resize changes them.
        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        v1_title1.setOnClickListener(new CheckInClickListener(this, this));
        v2_title1.setOnClickListener(new CheckInClickListener(this, this));
        v3_title1.setOnClickListener(new CheckInClickListener(this, this));


        Log.v(TAG, TAG + " oriwidth param  oriwidth:" + oriwidth);
        Log.v(TAG, TAG + " oriwidth param  oriheight :" + oriheight);

        // Fills the time label immediately, using the moment the view is created.
        handleTime(new Date());
    }

    @Override
    public boolean hasLocation() {
        return true;
    }


    @Override
    public boolean hasTime() {
        return true;
    }

    @Override
    public void handleLocation(LocationInfo locationInfo) {
        // Nothing changes when the label is missing or locationInfo is null.
        if (v1_title1 != null && locationInfo != null) {
            String cityName = locationInfo.getCityName();
            this.handleCaption(cityName, v1_title1);

        }
    }


    @Override
    public void handleTime(Date date) {
        // A null date would throw here, before the label lookup.
        Log.v(TAG, TAG + " handle time:" + date.toString());
        // Resolved on each call. If v1_title2 is missing, the date is only logged.
        FontFitTextView timetextview = (FontFitTextView) this.findViewById(R.id.v1_title2);
        if (timetextview != null) {
            Log.v(TAG, TAG + " handle time2:" + date.toString());
            String text = this.formatTextByType(date, 6);
            this.handleCaption(text, timetextview);
        }


    }

}
