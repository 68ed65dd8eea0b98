/*
 * Builds a check-in overlay from the placeinfoview12 layout, with three panels of two clickable
 * captions and one icon each. After the panels and v1's declared size are stored in inherited
 * fields, the icon named styles_checkin_9 is loaded into every panel and the current time is
 * written. Both hasTime and hasLocation return true. Updates fill only panel v1: the time goes
 * into its first caption and the place name into its second.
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

public class PlaceInfoView12 extends CheckInBaseView {
    private String TAG = "PlaceInfoView12";
    public PlaceInfoView12(Context context) {
        super(context);

        // Inflating before the lookups is required, since findViewById on an empty view returns
        // null.
        inflate(getContext(),R.layout.placeinfoview12,this);

        v1 = (FrameLayout)findViewById(R.id.v1);
        v2 = (FrameLayout)findViewById(R.id.v2);
        v3 = (FrameLayout)findViewById(R.id.v3);

        // Taken from v1's layout params, so these may be the match_parent or wrap_content
        // constants instead of pixel sizes.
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

        // Looks up the same icon name separately for each of the three panels.
        iv1.setImageBitmap(getCheckInIconByName("styles_checkin_9"));
        iv2.setImageBitmap(getCheckInIconByName("styles_checkin_9"));
        iv3.setImageBitmap(getCheckInIconByName("styles_checkin_9"));

        // Writes the current time into v1's first caption during construction.
        handleTime(new Date());
    }



    @Override
    public boolean hasTime() {
        return true;
    }

    @Override
    public void handleTime(Date time) {
        // time must not be null, since it is dereferenced before the view check.
        Log.v(TAG,TAG+" handle time:"+time.toString());

        FontFitTextView view = (FontFitTextView) findViewById(R.id.v1_title1);
        if (view != null) {

            // Two formats of the same Date are joined by a slash and then handed to handleCaption.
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

        // Only the place name is shown, and a null loc changes nothing.
        if (v1l1 != null && loc != null) {
            handleCaption(loc.getPlaceName(),v1l1);
        }
    }
}
