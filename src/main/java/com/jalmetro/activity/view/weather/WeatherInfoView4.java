/*
 * Weather panel from the weatherinfoview4 layout that writes two date-derived captions into the
 * first slot: type 101 text into v1_title1 and type 6 text into v1_title2. The constructor keeps
 * the first-row labels, records v1's original layout size, attaches a CheckInClickListener to each
 * label and then fills both captions from the current date. Only hasTime is overridden here;
 * hasLocation is not.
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

public class WeatherInfoView4 extends WeatherBaseView {

    private String TAG = "WeatherInfoView4";
    FontFitTextView v1_title1;
    FontFitTextView v2_title1;
    FontFitTextView v3_title1;


    public WeatherInfoView4(Context context) {
        super(context);

        View.inflate(this.getContext(), R.layout.weatherinfoview4, this);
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

        handleTime(new Date());
    }

    @Override
    public boolean hasTime() {
        return true;
    }


    @Override
    public void handleTime(Date date) {


        // Unlike the sibling panels, this method never dereferences date itself; it passes date to
        // formatTextByType as given.
        if (v1_title1 != null) {
            // Both captions come from the same date argument, so they describe the same moment.
            String month = this.formatTextByType(date, 101);

            this.handleCaption(month, v1_title1);
        }

        // The second label is looked up on each call. If it is absent, only the first caption is
        // updated.
        FontFitTextView timetextview = (FontFitTextView) this.findViewById(R.id.v1_title2);
        if (timetextview != null) {
            String text = this.formatTextByType(date, 6);

            this.handleCaption(text, timetextview);
        }

        if (v1_title1 != null) {
        }

    }


}
