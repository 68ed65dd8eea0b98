/*
 * Inflates a three-panel layout, records the first panel's declared size and attaches a
 * CheckInClickListener to the two titles of each panel. It also sets the same "styles_travel_10"
 * icon bitmap on all three icons. The constructor ends by calling handleTime with the current
 * date, so the first panel shows formatted time text as soon as the view exists. Later handleTime
 * calls overwrite the same two text views, and panels v2 and v3 never receive time text.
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

public class TravelInfoView10 extends TravelBaseView {

    /**
     * Tag for the verbose log in handleTime.
     */
    private String TAG = "TravelInfoView9";

    public TravelInfoView10(Context context) {
        super(context);

        View.inflate(getContext(), R.layout.travelinfoview10, this);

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


        // The icon lookups are not null-checked, so the layout must contain all three icon ids.
        ImageView img1 = (ImageView) this.findViewById(R.id.v1_icon1);
        ImageView img2 = (ImageView) this.findViewById(R.id.v2_icon1);
        ImageView img3 = (ImageView) this.findViewById(R.id.v3_icon1);

        img1.setImageBitmap(getTravelIconByName("styles_travel_10"));
        img2.setImageBitmap(getTravelIconByName("styles_travel_10"));
        img3.setImageBitmap(getTravelIconByName("styles_travel_10"));

        // handle time
        handleTime(new Date());
    }

    @Override
    public boolean hasTime() {
        return true;
    }

    @Override
    public void handleTime(Date time) {
        // time must not be null: toString here would throw before any caption is set.
        Log.v(TAG, TAG + " handle time:" + time.toString());
        // tv1 is bound to v1_title2 and tv2 to v1_title1, so the variable names do not follow the
        // id order.
        FontFitTextView tv1 = (FontFitTextView) this.findViewById(R.id.v1_title2);
        FontFitTextView tv2 = (FontFitTextView) this.findViewById(R.id.v1_title1);

        if (tv1 != null) {
            // Joins two parts of the same Date with a comma and a space, format code 6 first and
            // code 101 second, into one caption.
            String input = formatTextByType(time, 6) + ", " + formatTextByType(time, 101);
            handleCaption(input, tv1);

        }

        if (tv2 != null) {
            // The first title gets a single part formatted with code 4.
            String input = formatTextByType(time, 4);
            handleCaption(input, tv2);

        }
    }
}
