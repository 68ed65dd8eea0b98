/*
 * Inflates a three-panel layout, records the first panel's declared size and wires
 * CheckInClickListener on title1 and title2 of each panel. It also sets the "styles_travel_15"
 * icon on all three panels. handleTime, called once from the constructor with the current date,
 * formats the same instant three ways into the first panel's title1, title2 and title3. Later
 * calls replace those three captions and leave panels v2 and v3 untouched.
 */
package com.jalmetro.activity.view.travel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalmetro.activity.textview.FontFitTextView;

import java.util.Date;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;

public class TravelInfoView15 extends TravelBaseView {

    private String TAG = "TravelInfoView15";

    public TravelInfoView15(Context context) {
        super(context);

        View.inflate(getContext(), R.layout.travelinfoview15, this);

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

        // Icons are fetched without null checks, so all three icon ids must be in the layout.
        ImageView img1_icon = (ImageView) this.findViewById(R.id.v1_icon1);
        ImageView img2_icon = (ImageView) this.findViewById(R.id.v2_icon1);
        ImageView img3_icon = (ImageView) this.findViewById(R.id.v3_icon1);

        img1_icon.setImageBitmap(getTravelIconByName("styles_travel_15"));
        img2_icon.setImageBitmap(getTravelIconByName("styles_travel_15"));
        img3_icon.setImageBitmap(getTravelIconByName("styles_travel_15"));

        // handle time
        handleTime(new Date());
    }

    @Override
    public boolean hasTime() {
        return true;
    }

    @Override
    public void handleTime(Date time) {
        // A null time throws here, before any caption changes.
        Log.v(TAG, TAG + " handle time:" + time.toString());

        FontFitTextView tv1_hour = (FontFitTextView) this.findViewById(R.id.v1_title1);
        FontFitTextView tv1_month = (FontFitTextView) this.findViewById(R.id.v1_title2);
        // title3 is written here but gets no listener from the constructor; if the layout lacks
        // it, the null check skips that caption.
        FontFitTextView tv1_day = (FontFitTextView) this.findViewById(R.id.v1_title3);

        if (tv1_hour != null) {
            // Format codes per view are 13 for title1, 11 for title2 and 12 for title3; all three
            // use the same Date, so they stay consistent.
            String input = formatTextByType(time, 13);
            handleCaption(input, tv1_hour);
        }

        if (tv1_month != null) {
            String input = formatTextByType(time, 11);
            handleCaption(input, tv1_month);
        }

        if (tv1_day != null) {
            String input = formatTextByType(time, 12);
            handleCaption(input, tv1_day);
        }
    }
}
