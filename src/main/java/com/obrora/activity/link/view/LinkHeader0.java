/*
 * Builds a header view that only inflates its layout and scales it by TPhotoComposeInfo.scale,
 * loading no bitmaps, with fixed sizes of 320 and 6 reported through the overrides.
 */
package com.obrora.activity.link.view;

import android.content.Context;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class LinkHeader0 extends LinkBaseView {
    private String TAG = "LinkHeader0";

    public LinkHeader0(Context context) {
        super(context);
        inflate(this.getContext(), R.layout.linkheader0, this);

        // Called on this view right after inflation, so the inflated children are in place when
        // the scaling runs.
        resizeChildRecursive(this, TPhotoComposeInfo.scale, TPhotoComposeInfo.scale);

    }

    @Override
    public int getOriWith() {
        return 320;
    }

    @Override
    public int getOriHeight() {
        return 6;
    }

}
