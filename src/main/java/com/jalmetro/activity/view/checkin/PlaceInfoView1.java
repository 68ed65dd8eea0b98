/*
 * Builds a check-in overlay from the placeinfoview1 layout, which has three panels, v1 to v3, each
 * holding three caption text views. The constructor stores the panels and v1's declared size in
 * inherited fields, makes all nine captions clickable, and then writes the current time. hasTime
 * and hasLocation both return true. handleTime and handleLocation write only into panel v1: the
 * time line goes into its first caption, and the place name and detail go into its second and
 * third. Captions in v2 and v3 keep whatever text the layout gives them.
 */
package com.jalmetro.activity.view.checkin;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.jalmetro.activity.textview.FontFitTextView;

import java.util.Date;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;
import unnamed.LocationInfo;

public class PlaceInfoView1 extends CheckInBaseView {
    private String TAG = "TravelView0";
    public PlaceInfoView1(Context context) {
        super(context);

        // Inflation must come first, because every findViewById below returns null before it and
        // the casts and listener calls would then fail.
        inflate(getContext(),R.layout.placeinfoview1,this);

        v1 = (FrameLayout)findViewById(R.id.v1);
        v2 = (FrameLayout)findViewById(R.id.v2);
        v3 = (FrameLayout)findViewById(R.id.v3);

        // The size is read from v1's inflated layout params, so it holds layout values. It can be
        // the negative match_parent or wrap_content constant rather than a pixel count.
        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        FontFitTextView v1t1 = (FontFitTextView)findViewById(R.id.v1_title1);
        FontFitTextView v2t1 = (FontFitTextView)findViewById(R.id.v2_title1);
        FontFitTextView v3t1 = (FontFitTextView)findViewById(R.id.v3_title1);

        // Each caption gets its own listener instance built from this view.
        v1t1.setOnClickListener(new CheckInClickListener(this,this));
        v2t1.setOnClickListener(new CheckInClickListener(this,this));
        v3t1.setOnClickListener(new CheckInClickListener(this,this));

        FontFitTextView v1t2 = (FontFitTextView)findViewById(R.id.v1_title2);
        FontFitTextView v2t2 = (FontFitTextView)findViewById(R.id.v2_title2);
        FontFitTextView v3t2 = (FontFitTextView)findViewById(R.id.v3_title2);

        v1t2.setOnClickListener(new CheckInClickListener(this,this));
        v2t2.setOnClickListener(new CheckInClickListener(this,this));
        v3t2.setOnClickListener(new CheckInClickListener(this,this));

        FontFitTextView v1t3 = (FontFitTextView)findViewById(R.id.v1_title3);
        FontFitTextView v2t3 = (FontFitTextView)findViewById(R.id.v2_title3);
        FontFitTextView v3t3 = (FontFitTextView)findViewById(R.id.v3_title3);

        v1t3.setOnClickListener(new CheckInClickListener(this,this));
        v2t3.setOnClickListener(new CheckInClickListener(this,this));
        v3t3.setOnClickListener(new CheckInClickListener(this,this));

        // Runs handleTime at construction, so v1's first caption shows the current time before any
        // other time is supplied.
        handleTime(new Date());
    }



    @Override
    public boolean hasTime() {
        return true;
    }

    @Override
    public void handleTime(Date time) {
        // time must be non-null, because toString runs on it before any check.
        Log.v(TAG,TAG+" handle time:"+time.toString());

        FontFitTextView view = (FontFitTextView) findViewById(R.id.v1_title1);
        if (view != null) {
            // Two formats of the same Date are joined with a slash and go through handleCaption
            // instead of being set directly.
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
        FontFitTextView v1l2 = (FontFitTextView)findViewById(R.id.v1_title3);

        // A null loc leaves both captions untouched, and each caption is checked separately.
        if (v1l1 != null && loc != null) {
            handleCaption(loc.getPlaceName(),v1l1);
        }

        if (v1l2 != null && loc != null) {
            handleCaption(loc.getPlaceDetail(),v1l2);
        }
    }
}
