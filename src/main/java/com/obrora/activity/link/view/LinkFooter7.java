/*
 * Builds a footer view by inflating its layout, filling two image views with a bottom strip and a
 * logo from assets, then scaling the tree by TPhotoComposeInfo.scale, with fixed sizes of 320 and
 * 88.
 */
package com.obrora.activity.link.view;

import android.content.Context;
import android.widget.ImageView;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class LinkFooter7 extends LinkBaseView {

    public LinkFooter7(Context context) {
        super(context);
        inflate(this.getContext(), R.layout.linkfooter7, this);

        ImageView imageView = (ImageView) findViewById(R.id.imageViewBottom);
        // LinkHeader7 loads this same asset into its own strip view.
        imageView.setImageBitmap(getBitmapByAssetPath("MRes/link7/d1_up_bottom.png"));

        ImageView imageViewLogo = (ImageView) findViewById(R.id.imageViewLogo);
        imageViewLogo.setImageBitmap(getBitmapByAssetPath("MRes/link7/d6_logo.png"));

        // Runs only after both bitmaps are set, with one factor for both axes.
        resizeChildRecursive(this, TPhotoComposeInfo.scale, TPhotoComposeInfo.scale);
    }

    @Override
    public int getOriWith() {
        return 320;
    }

    @Override
    public int getOriHeight() {
        return 88;
    }

}
