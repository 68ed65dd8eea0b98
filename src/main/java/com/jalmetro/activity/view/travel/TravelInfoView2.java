/*
 * Inflates a three-panel layout, records the first panel's declared size and attaches a
 * CheckInClickListener to each panel's title1. It also sets the "T2" travel icon in all three icon
 * views. handleLocation writes the city name into the first panel's title when location data is
 * given, and the other two titles keep their layout text.
 */
package com.jalmetro.activity.view.travel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalmetro.activity.textview.FontFitTextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;
import unnamed.LocationInfo;

public class TravelInfoView2 extends TravelBaseView {
    private String TAG = "TravelInfoView2";

    public TravelInfoView2(Context context) {
        super(context);

        View.inflate(getContext(), R.layout.travelinfoview2, this);

        v1 = (FrameLayout) this.findViewById(R.id.v1);
        v2 = (FrameLayout) this.findViewById(R.id.v2);
        v3 = (FrameLayout) this.findViewById(R.id.v3);

        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        // Only title1 is wired in each panel here, so three listeners are created.
        FontFitTextView tv1_7 = (FontFitTextView) this.findViewById(R.id.v1_title1);
        FontFitTextView tv2_7 = (FontFitTextView) this.findViewById(R.id.v2_title1);
        FontFitTextView tv3_7 = (FontFitTextView) this.findViewById(R.id.v3_title1);

        tv1_7.setOnClickListener(new CheckInClickListener(this, this));
        tv2_7.setOnClickListener(new CheckInClickListener(this, this));
        tv3_7.setOnClickListener(new CheckInClickListener(this, this));

        // Logs the sizes read from the layout params just above.
        Log.v(TAG, TAG + " oriwidth param " + " oriwidth:" + oriwidth);
        Log.v(TAG, TAG + " oriwidth param " + " oriheight :" + oriheight);


        ImageView img1 = (ImageView) this.findViewById(R.id.v1_icon1);
        ImageView img2 = (ImageView) this.findViewById(R.id.v2_icon1);
        ImageView img3 = (ImageView) this.findViewById(R.id.v3_icon1);

        // Every panel uses the same bitmap name; the icon lookups must succeed, since there is no
        // null check.
        img1.setImageBitmap(getTravelIconByName("T2"));
        img2.setImageBitmap(getTravelIconByName("T2"));
        img3.setImageBitmap(getTravelIconByName("T2"));
    }


    @Override
    public boolean hasLocation() {
        return true;
    }

    @Override
    public void handleLocation(LocationInfo locationInfo) {
        FontFitTextView tv1 = (FontFitTextView) this.findViewById(R.id.v1_title1);

        // Skipped when either the view or the location is null.
        if(tv1 != null && locationInfo != null){
            handleCaption(locationInfo.getCity(),tv1);
        }
    }
}
