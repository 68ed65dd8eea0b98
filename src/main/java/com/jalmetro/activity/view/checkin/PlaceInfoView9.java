/*
 * Builds a check-in overlay from the placeinfoview9 layout, with three panels that each have one
 * clickable caption and an icon. The constructor stores the panels and v1's declared size in
 * inherited fields, attaches a listener to each caption, and loads the styles_checkin_9 icon into
 * every panel. No time methods are overridden, and a location update writes only the place name,
 * into v1's first caption.
 */
package com.jalmetro.activity.view.checkin;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalmetro.activity.textview.FontFitTextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;
import unnamed.LocationInfo;

public class PlaceInfoView9 extends CheckInBaseView {
    private String TAG = "TravelView0";
    public PlaceInfoView9(Context context) {
        super(context);

        // Must precede the lookups, since findViewById returns null until the layout is inflated.
        inflate(getContext(),R.layout.placeinfoview9,this);

        v1 = (FrameLayout)findViewById(R.id.v1);
        v2 = (FrameLayout)findViewById(R.id.v2);
        v3 = (FrameLayout)findViewById(R.id.v3);

        // These values come from v1's layout params, so they may be match_parent or wrap_content
        // constants rather than pixels.
        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        FontFitTextView v1t1 = (FontFitTextView)findViewById(R.id.v1_title1);
        FontFitTextView v2t1 = (FontFitTextView)findViewById(R.id.v2_title1);
        FontFitTextView v3t1 = (FontFitTextView)findViewById(R.id.v3_title1);

        v1t1.setOnClickListener(new CheckInClickListener(this,this));
        v2t1.setOnClickListener(new CheckInClickListener(this,this));
        v3t1.setOnClickListener(new CheckInClickListener(this,this));

        ImageView iv1 = (ImageView)findViewById(R.id.v1_icon1);
        ImageView iv2 = (ImageView)findViewById(R.id.v2_icon1);
        ImageView iv3 = (ImageView)findViewById(R.id.v3_icon1);

        // The same icon name is looked up once per panel.
        iv1.setImageBitmap(getCheckInIconByName("styles_checkin_9"));
        iv2.setImageBitmap(getCheckInIconByName("styles_checkin_9"));
        iv3.setImageBitmap(getCheckInIconByName("styles_checkin_9"));
    }



    @Override
    public boolean hasLocation() {
        return true;
    }

    @Override
    public void handleLocation(LocationInfo loc) {
        FontFitTextView v1l1 = (FontFitTextView)findViewById(R.id.v1_title1);

        // A null loc leaves the caption untouched, and place detail is not shown.
        if (v1l1 != null && loc != null) {
            handleCaption(loc.getPlaceName(),v1l1);
        }
    }
}
