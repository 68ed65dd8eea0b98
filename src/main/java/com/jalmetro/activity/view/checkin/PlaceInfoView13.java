/*
 * Builds a check-in overlay from the placeinfoview13 layout, with three panels that each have one
 * clickable caption, v1_title2 to v3_title2, and an icon. The constructor stores the panels and
 * v1's declared size in inherited fields and loads the styles_checkin_9 icon into each panel. This
 * class overrides no time methods, and location updates write the place name into v1's caption
 * only.
 */
package com.jalmetro.activity.view.checkin;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalmetro.activity.textview.FontFitTextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;
import unnamed.LocationInfo;

public class PlaceInfoView13 extends CheckInBaseView {
    private String TAG = "PlaceInfoView13";
    public PlaceInfoView13(Context context) {
        super(context);

        // Must come before the findViewById calls, which return null on an uninflated view.
        inflate(getContext(),R.layout.placeinfoview13,this);

        v1 = (FrameLayout)findViewById(R.id.v1);
        v2 = (FrameLayout)findViewById(R.id.v2);
        v3 = (FrameLayout)findViewById(R.id.v3);

        // These are v1's layout param values and may be the match_parent or wrap_content
        // constants.
        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        FontFitTextView v1t2 = (FontFitTextView)findViewById(R.id.v1_title2);
        FontFitTextView v2t2 = (FontFitTextView)findViewById(R.id.v2_title2);
        FontFitTextView v3t2 = (FontFitTextView)findViewById(R.id.v3_title2);

        // Only the title2 captions are looked up and given listeners here.
        v1t2.setOnClickListener(new CheckInClickListener(this,this));
        v2t2.setOnClickListener(new CheckInClickListener(this,this));
        v3t2.setOnClickListener(new CheckInClickListener(this,this));

        ImageView iv1 = (ImageView)findViewById(R.id.v1_icon1);
        ImageView iv2 = (ImageView)findViewById(R.id.v2_icon1);
        ImageView iv3 = (ImageView)findViewById(R.id.v3_icon1);

        // Each panel triggers its own lookup of the same icon name.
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
        FontFitTextView v1l1 = (FontFitTextView)findViewById(R.id.v1_title2);

        // Skipped when loc is null or the caption id is absent.
        if (v1l1 != null && loc != null) {
            handleCaption(loc.getPlaceName(),v1l1);
        }
    }
}
