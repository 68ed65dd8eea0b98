/*
 * Builds a check-in overlay from the placeinfoview10 layout, which has three panels, each with two
 * clickable captions and an icon. The constructor stores the panels and v1's declared size in
 * inherited fields, attaches a listener to the six captions, and loads the same named icon into
 * all three panels. It then writes the current time. Time and location updates touch only panel
 * v1: the time goes into its first caption and the place name into its second.
 */
package com.jalmetro.activity.view.checkin;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalmetro.activity.textview.FontFitTextView;

import java.util.Date;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;
import unnamed.LocationInfo;

public class PlaceInfoView10 extends CheckInBaseView {
    private String TAG = "TravelView0";
    public PlaceInfoView10(Context context) {
        super(context);

        // Must run before any findViewById, which would otherwise return null and fail on the
        // casts below.
        inflate(getContext(),R.layout.placeinfoview10,this);

        v1 = (FrameLayout)findViewById(R.id.v1);
        v2 = (FrameLayout)findViewById(R.id.v2);
        v3 = (FrameLayout)findViewById(R.id.v3);

        // The values come from v1's layout params and can be the match_parent or wrap_content
        // constants rather than pixels.
        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        FontFitTextView v1t1 = (FontFitTextView)findViewById(R.id.v1_title1);
        FontFitTextView v2t1 = (FontFitTextView)findViewById(R.id.v2_title1);
        FontFitTextView v3t1 = (FontFitTextView)findViewById(R.id.v3_title1);

        v1t1.setOnClickListener(new CheckInClickListener(this,this));
        v2t1.setOnClickListener(new CheckInClickListener(this,this));
        v3t1.setOnClickListener(new CheckInClickListener(this,this));

        FontFitTextView v1t2 = (FontFitTextView)findViewById(R.id.v1_title2);
        FontFitTextView v2t2 = (FontFitTextView)findViewById(R.id.v2_title2);
        FontFitTextView v3t2 = (FontFitTextView)findViewById(R.id.v3_title2);

        v1t2.setOnClickListener(new CheckInClickListener(this,this));
        v2t2.setOnClickListener(new CheckInClickListener(this,this));
        v3t2.setOnClickListener(new CheckInClickListener(this,this));

        ImageView iv1 = (ImageView)findViewById(R.id.v1_icon1);
        ImageView iv2 = (ImageView)findViewById(R.id.v2_icon1);
        ImageView iv3 = (ImageView)findViewById(R.id.v3_icon1);

        // getCheckInIconByName is called once per panel with the same name, so the lookup runs
        // three times.
        iv1.setImageBitmap(getCheckInIconByName("styles_checkin_10"));
        iv2.setImageBitmap(getCheckInIconByName("styles_checkin_10"));
        iv3.setImageBitmap(getCheckInIconByName("styles_checkin_10"));

        // Gives v1's first caption the current time as soon as the view exists.
        handleTime(new Date());
    }



    @Override
    public boolean hasTime() {
        return true;
    }

    @Override
    public void handleTime(Date time) {
        // A null time would fail here on toString.
        Log.v(TAG,TAG+" handle time:"+time.toString());

        FontFitTextView view = (FontFitTextView) findViewById(R.id.v1_title1);
        if (view != null) {

            // Joins two formats of one Date with a slash and passes the result through
            // handleCaption.
            handleCaption(formatTextByType(time,102)+"/"+formatTextByType(time,12),view);
        }
    }

    @Override
    public boolean hasLocation() {
        return true;
    }

    @Override
    public void handleLocation(LocationInfo loc) {
        FontFitTextView v1l1 = (FontFitTextView)findViewById(R.id.v1_title2);

        // A null loc leaves the caption as it is. Place detail has no caption in this layout.
        if (v1l1 != null && loc != null) {
            handleCaption(loc.getPlaceName(),v1l1);
        }
    }
}
