/*
 * Inflates a three-panel layout, records the first panel's declared size and wires
 * CheckInClickListener on the two titles of each panel. It also shows the "styles_travel_17" icon
 * in all three panels. handleTime, run from the constructor with the current date, writes two
 * formatted parts of that date into the first panel's title1 and title2, and later calls overwrite
 * both. There is no location override, so these two titles only ever carry time text.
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

public class TravelInfoView17 extends TravelBaseView {

    private String TAG = "TravelInfoView17";

    public TravelInfoView17(Context context) {
        super(context);

        View.inflate(getContext(), R.layout.travelinfoview17, this);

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

        // The icon views are used without null checks, so the layout must provide all three icon
        // ids.
        ImageView img1_icon = (ImageView) this.findViewById(R.id.v1_icon1);
        ImageView img2_icon = (ImageView) this.findViewById(R.id.v2_icon1);
        ImageView img3_icon = (ImageView) this.findViewById(R.id.v3_icon1);

        img1_icon.setImageBitmap(getTravelIconByName("styles_travel_17"));
        img2_icon.setImageBitmap(getTravelIconByName("styles_travel_17"));
        img3_icon.setImageBitmap(getTravelIconByName("styles_travel_17"));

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

        // Both lookups repeat on every call, because nothing caches the views.
        FontFitTextView tv1_hour = (FontFitTextView) this.findViewById(R.id.v1_title1);
        FontFitTextView tv1_day = (FontFitTextView) this.findViewById(R.id.v1_title2);

        // title1 gets format code 11 and title2 gets code 12; the two null checks are independent,
        // so a missing view skips only its own caption.
        if (tv1_hour != null) {
            String input = formatTextByType(time, 11);
            handleCaption(input, tv1_hour);
        }

        if (tv1_day != null) {
            String input = formatTextByType(time, 12);
            handleCaption(input, tv1_day);
        }
    }
}
