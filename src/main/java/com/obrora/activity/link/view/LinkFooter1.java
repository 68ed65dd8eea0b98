/*
 * Builds a footer that shows an image from the MRes/link1 asset path in its logView slot, then
 * scales every child by TPhotoComposeInfo.scale; it reports a 320 by 60 unscaled size.
 */
package com.obrora.activity.link.view;

import android.content.Context;
import android.widget.ImageView;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class LinkFooter1 extends LinkBaseView {


    public LinkFooter1(Context context) {
        super(context);

        inflate(getContext(), R.layout.linkfooter1, this);

        ImageView logView = (ImageView) this.findViewById(R.id.logView);
        logView.setImageBitmap(getBitmapByAssetPath("MRes/link1/d02.png"));


        resizeChildRecursive(this, TPhotoComposeInfo.scale, TPhotoComposeInfo.scale);
    }

    @Override
    public int getOriWith() {
        return(320);
    }

    @Override
    public int getOriHeight() {
        return(60);
    }
}
