/*
 * Builds a check-in overlay from the placeinfoview3 layout, with three panels, each holding one
 * clickable MultiLineFontFitTextView caption. The constructor stores the panels and v1's declared
 * size in inherited fields and passes a line limit of 2 to each caption. Location updates write
 * the place name into v1's caption. hasTime and handleTime are not overridden, so time handling
 * comes from CheckInBaseView.
 */
package com.jalmetro.activity.view.checkin;

import android.content.Context;
import android.widget.FrameLayout;

import com.jalmetro.activity.textview.MultiLineFontFitTextView;

import java.util.Date;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;
import unnamed.LocationInfo;

public class PlaceInfoView3 extends CheckInBaseView {

    private String TAG = "TravelView0";
    public PlaceInfoView3(Context context) {
        super(context);

        // Inflating first is what lets the findViewById calls below return the panels.
        inflate(getContext(), R.layout.placeinfoview3,this);

        v1 = (FrameLayout)findViewById(R.id.v1);
        v2 = (FrameLayout)findViewById(R.id.v2);
        v3 = (FrameLayout)findViewById(R.id.v3);

        // These are v1's layout param values and may be the match_parent or wrap_content
        // constants.
        oriwidth = v1.getLayoutParams().width;
        oriheight = v1.getLayoutParams().height;

        MultiLineFontFitTextView v1t1 = (MultiLineFontFitTextView)findViewById(R.id.v1_title1);
        MultiLineFontFitTextView v2t1 = (MultiLineFontFitTextView)findViewById(R.id.v2_title1);
        MultiLineFontFitTextView v3t1 = (MultiLineFontFitTextView)findViewById(R.id.v3_title1);

        // The same limit of 2 is applied to all three captions before their listeners are
        // attached.
        v1t1.setMaxLineNum(2);
        v2t1.setMaxLineNum(2);
        v3t1.setMaxLineNum(2);


        v1t1.setOnClickListener(new CheckInClickListener(this,this));
        v2t1.setOnClickListener(new CheckInClickListener(this,this));
        v3t1.setOnClickListener(new CheckInClickListener(this,this));


        // Calls the inherited handleTime with the current time, because this class does not
        // override it.
        handleTime(new Date());
    }





    @Override
    public boolean hasLocation() {
        return true;
    }

    @Override
    public void handleLocation(LocationInfo loc) {
        MultiLineFontFitTextView v1l1 = (MultiLineFontFitTextView)findViewById(R.id.v1_title1);

        // A null loc leaves v1's caption unchanged.
        if (v1l1 != null && loc != null) {
            handleCaption(loc.getPlaceName(),v1l1);
        }
    }
}
