/*
 * Builds a travel-themed panel from the travelinfoview9 layout, which has three FrameLayout slots
 * v1, v2 and v3, each with two text labels and an icon. The constructor attaches a
 * CheckInClickListener to all six labels and loads the styles_travel_9 icon into the three icon
 * views. It then fills the time caption once with the current date. Because hasTime returns true,
 * handleTime can later be called with another date, and only the v1 slot's second label is
 * rewritten.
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

public class TravelInfoView9 extends TravelBaseView {
    private String TAG = "TravelInfoView9";


    public TravelInfoView9(Context context) {
        super(context);


        View.inflate(this.getContext(), R.layout.travelinfoview9, this);

        v1 = (FrameLayout) this.findViewById(R.id.v1);
        v2 = (FrameLayout) this.findViewById(R.id.v2);
        v3 = (FrameLayout) this.findViewById(R.id.v3);
        // Records v1's width and height as declared in the inflated layout, before any resize. If
        // the XML uses match_parent or wrap_content, these hold Android's negative constants
        // rather than pixels.
        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        FontFitTextView v1_title1 = (FontFitTextView) this.findViewById(R.id.v1_title1);
        FontFitTextView v2_title1 = (FontFitTextView) this.findViewById(R.id.v2_title1);
        FontFitTextView v3_title1 = (FontFitTextView) this.findViewById(R.id.v3_title1);
        v1_title1.setOnClickListener(new CheckInClickListener(this, this));
        v2_title1.setOnClickListener(new CheckInClickListener(this, this));
        v3_title1.setOnClickListener(new CheckInClickListener(this, this));

        FontFitTextView v1_title2 = (FontFitTextView) this.findViewById(R.id.v1_title2);
        FontFitTextView v2_title2 = (FontFitTextView) this.findViewById(R.id.v2_title2);
        FontFitTextView v3_title2 = (FontFitTextView) this.findViewById(R.id.v3_title2);
        v1_title2.setOnClickListener(new CheckInClickListener(this, this));
        v2_title2.setOnClickListener(new CheckInClickListener(this, this));
        v3_title2.setOnClickListener(new CheckInClickListener(this, this));

        ImageView icon1 = (ImageView) this.findViewById(R.id.v1_icon1);
        ImageView v2_icon1 = (ImageView) this.findViewById(R.id.v2_icon1);
        ImageView v3_icon1 = (ImageView) this.findViewById(R.id.v3_icon1);

        // Each icon view gets its own bitmap from a separate getTravelIconByName call with the
        // same name.
        icon1.setImageBitmap(this.getTravelIconByName("styles_travel_9"));

        v2_icon1.setImageBitmap(this.getTravelIconByName("styles_travel_9"));
        v3_icon1.setImageBitmap(this.getTravelIconByName("styles_travel_9"));

        // Runs after inflation so the v1_title2 lookup inside handleTime can find its view.
        handleTime(new Date());

    }

    @Override
    public boolean hasTime() {
        return true;
    }


    @Override
    public void handleTime(Date date) {
        // date must not be null, because toString() is called on it before any check.
        Log.v(TAG, TAG+" handle time:"+date.toString());

        FontFitTextView v1_title2 = (FontFitTextView) this.findViewById(R.id.v1_title2);
        // findViewById returns null when the layout lacks this id, and then the time caption is
        // skipped.
        if(v1_title2!=null){
            String text = this.formatTextByType(date,  6);

            this.handleCaption(text,v1_title2);
        }


    }


}
