/*
 * Shows a three-panel weather layout whose first caption carries the current time. The constructor
 * inflates the layout, binds the three captions and panels, stores the first panel's layout size
 * in inherited fields, and gives each caption its own check-in click listener. handleTime formats
 * a date with type code 101 through inherited helpers and writes it to the first caption; it runs
 * once at construction.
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

public class WeatherInfoView9 extends WeatherBaseView {
    private String TAG = WeatherInfoView9.class.getSimpleName();

    FontFitTextView v1_title1;
    FontFitTextView v2_title1;
    FontFitTextView v3_title1;

    public WeatherInfoView9(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.weatherinfoview9, this);

        v1_title1 = (FontFitTextView) findViewById(R.id.v1_title1);
        v2_title1 = (FontFitTextView) findViewById(R.id.v2_title1);
        v3_title1 = (FontFitTextView) findViewById(R.id.v3_title1);
        v1 = (FrameLayout) findViewById(R.id.v1);
        v2 = (FrameLayout) findViewById(R.id.v2);
        v3 = (FrameLayout) findViewById(R.id.v3);

        // These are layout-param values, so they may be MATCH_PARENT or WRAP_CONTENT constants
        // rather than pixel sizes.
        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        v1_title1.setOnClickListener(new CheckInClickListener(this,this));
        v2_title1.setOnClickListener(new CheckInClickListener(this,this));
        v3_title1.setOnClickListener(new CheckInClickListener(this,this));

        Log.v(TAG,TAG+ " oriwidth param  oriwidth:"+oriwidth);
        Log.v(TAG,TAG+ " oriwidth param  oriheight :"+oriheight);

        // Run after binding: handleTime needs the inflated v1_title1 and silently skips when it is
        // missing.
        handleTime(new Date());
    }

    @Override
    public boolean hasTime() {
        return true;
    }

    @Override
    public void handleTime(Date date) {
        Log.v(TAG,TAG+ " handle time:"+date.toString());
        // A fresh lookup by id; a null result leaves the caption untouched instead of throwing.
        FontFitTextView temp = (FontFitTextView) findViewById(R.id.v1_title1);
        if (temp != null) {
            // Type code 101 selects the date format inside formatTextByType; only the first
            // caption is updated.
            String s = formatTextByType(date, 101);
            handleCaption(s, temp);
        }
    }
}
