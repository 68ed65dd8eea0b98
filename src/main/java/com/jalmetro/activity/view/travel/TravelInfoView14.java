/*
 * Inflates a three-panel layout, records the first panel's declared size and wires
 * CheckInClickListener on the two titles of each panel. It also shows a flag bitmap in each
 * panel's icon. The flag starts from the device's default locale country and is replaced by the
 * location's country code when handleLocation runs. That method also writes the city and country
 * names into the first panel's two titles. The constructor ends with handleTime(new Date()).
 */
package com.jalmetro.activity.view.travel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalmetro.activity.textview.FontFitTextView;

import java.util.Date;
import java.util.Locale;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;
import unnamed.LocationInfo;

public class TravelInfoView14 extends TravelBaseView {

    private String TAG = "TravelInfoView14";

    public TravelInfoView14(Context context) {
        super(context);

        View.inflate(getContext(), R.layout.travelinfoview14, this);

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

        FontFitTextView tv1_country = (FontFitTextView) this.findViewById(R.id.v1_title2);
        FontFitTextView tv2_country = (FontFitTextView) this.findViewById(R.id.v2_title2);
        FontFitTextView tv3_country = (FontFitTextView) this.findViewById(R.id.v3_title2);

        tv1_country.setOnClickListener(new CheckInClickListener(this, this));
        tv2_country.setOnClickListener(new CheckInClickListener(this, this));
        tv3_country.setOnClickListener(new CheckInClickListener(this, this));

        ImageView img1_icon = (ImageView) this.findViewById(R.id.v1_icon1);
        ImageView img2_icon = (ImageView) this.findViewById(R.id.v2_icon1);
        ImageView img3_icon = (ImageView) this.findViewById(R.id.v3_icon1);

        // Locale.getCountry returns the region code of the default locale, for example "US" for
        // en_US, and that code is what getFlagIconByName receives.
        Locale locale = Locale.getDefault();
        String strCountry = locale.getCountry();

        // All three panels show the same flag before any location is known.
        img1_icon.setImageBitmap(getFlagIconByName(strCountry));
        img2_icon.setImageBitmap(getFlagIconByName(strCountry));
        img3_icon.setImageBitmap(getFlagIconByName(strCountry));

        // handle time
        handleTime(new Date());
    }

    @Override
    public boolean hasLocation() {
        return true;
    }

    @Override
    public void handleLocation(LocationInfo locationInfo) {

        // These icon views are used without null checks, so the layout must contain all three icon
        // ids.
        ImageView img1_icon = (ImageView) this.findViewById(R.id.v1_icon1);
        ImageView img2_icon = (ImageView) this.findViewById(R.id.v2_icon1);
        ImageView img3_icon = (ImageView) this.findViewById(R.id.v3_icon1);

        // A null locationInfo keeps the locale-based flags set in the constructor.
        if(locationInfo != null){
            String strCountry = locationInfo.getCountryCode();

            // Unlike the text below, the flag is updated in every panel, not only the first.
            img1_icon.setImageBitmap(getFlagIconByName(strCountry));
            img2_icon.setImageBitmap(getFlagIconByName(strCountry));
            img3_icon.setImageBitmap(getFlagIconByName(strCountry));
        }

        FontFitTextView tv1_city = (FontFitTextView) this.findViewById(R.id.v1_title1);
        FontFitTextView tv1_country = (FontFitTextView) this.findViewById(R.id.v1_title2);

        // The city goes into title1 and the country name into title2; each write is checked
        // separately, so a missing view skips only its own caption.
        if(tv1_city != null && locationInfo != null){
            handleCaption(locationInfo.getCity(),tv1_city);
        }

        if(tv1_country != null && locationInfo != null){
            handleCaption(locationInfo.getCountry(),tv1_country);
        }

    }
}
