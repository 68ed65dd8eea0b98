/*
 * Inflates a three-panel layout, records the first panel's declared size and wires
 * CheckInClickListener on all three titles of every panel. The first panel's titles are split
 * between two sources: handleTime writes title1 and title3 from a date, and handleLocation writes
 * the city into title2. Neither update therefore overwrites the other's text. The constructor
 * fills the time captions right away with the current date, while title2 keeps its layout text
 * until a location arrives.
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

public class TravelInfoView16 extends TravelBaseView {

    private String TAG = "TravelInfoView16";

    public TravelInfoView16(Context context) {
        super(context);

        View.inflate(getContext(), R.layout.travelinfoview16, this);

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

        FontFitTextView tv1_2 = (FontFitTextView) this.findViewById(R.id.v1_title2);

        FontFitTextView tv2_2 = (FontFitTextView) this.findViewById(R.id.v2_title2);
        FontFitTextView tv3_2 = (FontFitTextView) this.findViewById(R.id.v3_title2);

        tv1_2.setOnClickListener(new CheckInClickListener(this, this));
        tv2_2.setOnClickListener(new CheckInClickListener(this, this));
        tv3_2.setOnClickListener(new CheckInClickListener(this, this));

        // These are the third titles of each panel; with the two groups above, nine views get
        // their own listener.
        FontFitTextView tv1_time = (FontFitTextView) this.findViewById(R.id.v1_title3);
        FontFitTextView tv2_time = (FontFitTextView) this.findViewById(R.id.v2_title3);
        FontFitTextView tv3_time = (FontFitTextView) this.findViewById(R.id.v3_title3);

        tv1_time.setOnClickListener(new CheckInClickListener(this, this));
        tv2_time.setOnClickListener(new CheckInClickListener(this, this));
        tv3_time.setOnClickListener(new CheckInClickListener(this, this));

        // handle time
        handleTime(new Date());
    }

    @Override
    public boolean hasTime() {
        return true;
    }

    @Override
    public void handleTime(Date time) {
        // time must be non-null, because the log call dereferences it first.
        Log.v(TAG, TAG + " handle time:" + time.toString());


        // title1 gets format code 101 and title3 gets code 12, both from the same Date.
        FontFitTextView tv1_month = (FontFitTextView) this.findViewById(R.id.v1_title1);
        FontFitTextView tv1_day = (FontFitTextView) this.findViewById(R.id.v1_title3);

        if (tv1_month != null) {
            String input = formatTextByType(time, 101);
            handleCaption(input, tv1_month);
        }

        if (tv1_day != null) {
            String input = formatTextByType(time, 12);
            handleCaption(input, tv1_day);
        }
    }

    @Override
    public boolean hasLocation() {
        return true;
    }

    @Override
    public void handleLocation(LocationInfo locationInfo) {
        // Only panel v1 is updated; the null checks skip the write when either the view or the
        // location is absent.
        FontFitTextView tv1_city = (FontFitTextView) this.findViewById(R.id.v1_title2);

        if (tv1_city != null && locationInfo != null) {
            handleCaption(locationInfo.getCity(), tv1_city);
        }
    }
}
