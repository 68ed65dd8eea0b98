/*
 * Inflates a three-panel layout, records the first panel's declared size and wires
 * CheckInClickListener on the title1 and title3 views of every panel. Two update paths write
 * separate text views of the first panel: handleTime puts a date string into v1_title2, and
 * handleLocation puts the country name into v1_title1. Because the targets differ, the two may run
 * in either order without overwriting each other. The constructor calls handleTime with the
 * current date so the date part is filled at once.
 */
package com.jalmetro.activity.view.travel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmetro.activity.textview.FontFitTextView;

import java.util.Date;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;
import unnamed.LocationInfo;

public class TravelInfoView12 extends TravelBaseView {

    private String TAG = "TravelInfoView9";

    public TravelInfoView12(Context context) {
        super(context);

        View.inflate(getContext(), R.layout.travelinfoview12, this);

        v1 = (FrameLayout) this.findViewById(R.id.v1);
        v2 = (FrameLayout) this.findViewById(R.id.v2);
        v3 = (FrameLayout) this.findViewById(R.id.v3);

        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        FontFitTextView tv1 = (FontFitTextView) this.findViewById(R.id.v1_title1);
        FontFitTextView tv2 = (FontFitTextView) this.findViewById(R.id.v2_title1);
        FontFitTextView tv3 = (FontFitTextView) this.findViewById(R.id.v3_title1);

        tv1.setOnClickListener(new CheckInClickListener(this, this));
        tv2.setOnClickListener(new CheckInClickListener(this, this));
        tv3.setOnClickListener(new CheckInClickListener(this, this));

        // These are the title3 views; v1_title2, which handleTime fills, receives no listener
        // here.
        FontFitTextView tv1_0 = (FontFitTextView) this.findViewById(R.id.v1_title3);
        FontFitTextView tv2_0 = (FontFitTextView) this.findViewById(R.id.v2_title3);
        FontFitTextView tv3_0 = (FontFitTextView) this.findViewById(R.id.v3_title3);

        tv1_0.setOnClickListener(new CheckInClickListener(this, this));
        tv2_0.setOnClickListener(new CheckInClickListener(this, this));
        tv3_0.setOnClickListener(new CheckInClickListener(this, this));

        // handle time
        handleTime(new Date());

    }

    @Override
    public boolean hasTime() {
        return true;
    }

    @Override
    public void handleTime(Date time) {
        Log.v(TAG, TAG + " handle time:" + time.toString());

        FontFitTextView tv2_0 = (FontFitTextView) this.findViewById(R.id.v1_title2);

        if (tv2_0 != null) {
            // Both parts come from the same Date, so they describe one instant.
            String tv2_0_suffix = formatTextByType(time, 102);
            String tv2_0_prefix = formatTextByType(time, 12);

            // The order is code-12 text, a slash, then code-102 text; for parts "A" and "B" the
            // caption is "A/B".
            String input = tv2_0_prefix + "/" + tv2_0_suffix;
            handleCaption(input, tv2_0);
        }
    }

    @Override
    public boolean hasLocation() {
        return true;
    }

    @Override
    public void handleLocation(LocationInfo locationInfo) {
        // A null locationInfo or a missing v1_title1 leaves the current caption unchanged.
        FontFitTextView tv1 = (FontFitTextView) this.findViewById(R.id.v1_title1);

        if(tv1 != null && locationInfo != null){
            handleCaption(locationInfo.getCountry(),tv1);
        }
    }
}
