/*
 * Builds a three-panel view by inflating a fixed layout into itself. It stores the panels in the
 * inherited v1, v2 and v3 fields, and v1's layout-param size in oriwidth and oriheight. Six title
 * text views, two per panel, each get their own CheckInClickListener. When location data arrives,
 * handleLocation writes the city name into the first panel's first title only, and the other
 * panels keep their layout text.
 */
package com.jalmetro.activity.view.travel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmetro.activity.textview.FontFitTextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;
import unnamed.LocationInfo;

public class TravelInfoView1 extends TravelBaseView {

    /**
     * Tag for the verbose size logs at the end of the constructor.
     */
    private String TAG = "TravelView0";

    public TravelInfoView1(Context context) {
        super(context);

        // Inflation must come first: every findViewById below searches the children it adds, and
        // v1.getLayoutParams() would throw on a null v1 if the layout lacked that id.
        View.inflate(getContext(), R.layout.travelinfoview1, this);

        v1 = (FrameLayout) this.findViewById(R.id.v1);
        v2 = (FrameLayout) this.findViewById(R.id.v2);
        v3 = (FrameLayout) this.findViewById(R.id.v3);

        // These are the sizes declared in the layout, read before any measure pass, so they are
        // layout-param values rather than measured pixels.
        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;


        FontFitTextView tv1 = (FontFitTextView) this.findViewById(R.id.v1_title1);
        FontFitTextView tv2 = (FontFitTextView) this.findViewById(R.id.v2_title1);
        FontFitTextView tv3 = (FontFitTextView) this.findViewById(R.id.v3_title1);

        // Each title gets a separate listener instance built from this view; a missing id would
        // make this call throw NullPointerException.
        tv1.setOnClickListener(new CheckInClickListener(this, this));
        tv2.setOnClickListener(new CheckInClickListener(this, this));
        tv3.setOnClickListener(new CheckInClickListener(this, this));

        FontFitTextView tv1_2 = (FontFitTextView) this.findViewById(R.id.v1_title2);
        FontFitTextView tv2_2 = (FontFitTextView) this.findViewById(R.id.v2_title2);
        FontFitTextView tv3_2 = (FontFitTextView) this.findViewById(R.id.v3_title2);

        tv1_2.setOnClickListener(new CheckInClickListener(this, this));
        tv2_2.setOnClickListener(new CheckInClickListener(this, this));
        tv3_2.setOnClickListener(new CheckInClickListener(this, this));

        Log.v(TAG, TAG + " oriwidth param " + " oriwidth:" + oriwidth);
        Log.v(TAG, TAG + " oriwidth param " + " oriheight :" + oriheight);


    }

    @Override
    public boolean hasLocation() {
        return true;
    }

    @Override
    public void handleLocation(LocationInfo locationInfo) {
        // The view is looked up again on each call instead of kept in a field; the null checks
        // skip the update when the id is absent or no location was given.
        FontFitTextView tv1 = (FontFitTextView) this.findViewById(R.id.v1_title1);

        if(tv1 != null && locationInfo != null){
            handleCaption(locationInfo.getCity(),tv1);
        }
    }
}
