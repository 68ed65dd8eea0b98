/*
 * Builds a thin footer strip, 320 wide and 2 high before scaling, by inflating its layout and
 * scaling every child by TPhotoComposeInfo.scale on both axes.
 */
package com.obrora.activity.link.view;

import android.content.Context;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class LinkFooter0 extends LinkBaseView {

    public LinkFooter0(Context context) {
        super(context);

        inflate(getContext(), R.layout.linkfooter0, this);

        resizeChildRecursive(this, TPhotoComposeInfo.scale, TPhotoComposeInfo.scale);
    }

    @Override
    public int getOriWith() {
        return(320);
    }

    @Override
    public int getOriHeight() {
        return(2);
    }
}
