/*
 * Inflates a three-panel layout, records the first panel's declared size and wires a
 * CheckInClickListener on each panel's two titles. The second title of each panel is a
 * MultiLineFontFitTextView that receives setMaxLineNum(3). No time or location override exists, so
 * after construction the texts stay as the layout defines them.
 */
package com.jalmetro.activity.view.travel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmetro.activity.textview.FontFitTextView;
import com.jalmetro.activity.textview.MultiLineFontFitTextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;

public class TravelInfoView8 extends TravelBaseView {

    private String TAG = "TravelInfoView8";

    public TravelInfoView8(Context context) {
        super(context);

        View.inflate(getContext(), R.layout.travelinfoview8, this);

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

        // The cast requires these ids to be MultiLineFontFitTextView in the layout; any other view
        // type throws ClassCastException here.
        MultiLineFontFitTextView tv1_7 = (MultiLineFontFitTextView) this.findViewById(R.id.v1_title2);
        MultiLineFontFitTextView tv2_7 = (MultiLineFontFitTextView) this.findViewById(R.id.v2_title2);
        MultiLineFontFitTextView tv3_7 = (MultiLineFontFitTextView) this.findViewById(R.id.v3_title2);

        // All three panels get the same value 3, before their listeners are attached.
        tv1_7.setMaxLineNum(3);
        tv2_7.setMaxLineNum(3);
        tv3_7.setMaxLineNum(3);

        tv1_7.setOnClickListener(new CheckInClickListener(this, this));
        tv2_7.setOnClickListener(new CheckInClickListener(this, this));
        tv3_7.setOnClickListener(new CheckInClickListener(this, this));
    }


}
