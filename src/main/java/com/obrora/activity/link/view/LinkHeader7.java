/*
 * Builds a header view with a clickable caption: it inflates its layout, colors the title label
 * and attaches a click listener to it, loads a strip bitmap from assets, then scales the tree by
 * TPhotoComposeInfo.scale.
 */
package com.obrora.activity.link.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.LinkCaptionEditClickListener;

public class LinkHeader7 extends LinkBaseView {

    private String TAG = "LinkHeader7";
    /**
     * Kept as a field so that it outlives the constructor.
     */
    private CaptionLabel captionLabel;

    public LinkHeader7(Context context) {
        super(context);
        inflate(this.getContext(), R.layout.linkheader7, this);

        captionLabel = (CaptionLabel) findViewById(R.id.title);
        // Red 204, green 102 and blue 0.
        captionLabel.setTextColor(Color.rgb(0xcc, 0x66, 0x00));
        // This view is passed as both constructor arguments of the listener.
        captionLabel.setOnClickListener(new LinkCaptionEditClickListener(this, this));


        ImageView imageViewStripe = (ImageView) findViewById(R.id.imageViewLogo);
        // The image view is looked up under the imageViewLogo id, but it receives the same strip
        // asset that LinkFooter7 uses.
        imageViewStripe.setImageBitmap(getBitmapByAssetPath("MRes/link7/d1_up_bottom.png"));
        resizeChildRecursive(this, TPhotoComposeInfo.scale, TPhotoComposeInfo.scale);

    }

    @Override
    public int getOriWith() {
        return 320;
    }

    @Override
    public int getOriHeight() {
        // Same 88 as LinkFooter7, which loads the same strip asset.
        return 88;
    }

}
