/*
 * Weather panel from the weatherinfoview6 layout whose three slots each hold a multi-line fitting
 * caption capped at three lines. The constructor keeps those labels, records v1's original layout
 * size and attaches a CheckInClickListener to each. No has or handle method is overridden, so only
 * the inherited weather behaviour applies.
 */
package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmetro.activity.textview.MultiLineFontFitTextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;

public class WeatherInfoView6 extends WeatherBaseView {

    private String TAG = "WeatherInfoView6";
    MultiLineFontFitTextView v1_title1;
    MultiLineFontFitTextView v2_title1;
    MultiLineFontFitTextView v3_title1;


    public WeatherInfoView6(Context context) {
        super(context);

        View.inflate(this.getContext(), R.layout.weatherinfoview6, this);
        v1_title1 = (MultiLineFontFitTextView) this.findViewById(R.id.v1_title1);
        v2_title1 = (MultiLineFontFitTextView) this.findViewById(R.id.v2_title1);
        v3_title1 = (MultiLineFontFitTextView) this.findViewById(R.id.v3_title1);

        // Each of the three captions may wrap onto at most three lines; the limit is set before
        // any text arrives.
        v1_title1.setMaxLineNum(3);
        v2_title1.setMaxLineNum(3);
        v3_title1.setMaxLineNum(3);


        v1 = (FrameLayout) this.findViewById(R.id.v1);
        v2 = (FrameLayout) this.findViewById(R.id.v2);
        v3 = (FrameLayout) this.findViewById(R.id.v3);


        // Stores v1's declared layout width and height in the inherited fields, replacing their
        // starting value of 1.
        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        v1_title1.setOnClickListener(new CheckInClickListener(this, this));
        v2_title1.setOnClickListener(new CheckInClickListener(this, this));
        v3_title1.setOnClickListener(new CheckInClickListener(this, this));

        Log.v(TAG, TAG + " oriwidth param  oriwidth:" + oriwidth);
        Log.v(TAG, TAG + " oriwidth param  oriheight :" + oriheight);



    }


}
