/*
 * Builds a single-photo link body that layers a mask image over the photo slot and adds a heart
 * decoration, both loaded from bundled asset paths under MRes/link7. After all children are found
 * and filled, the whole tree is scaled by TPhotoComposeInfo.scale. The overrides report a 320 by
 * 300 unscaled size, the photo slot, its mask and a scaled offset.
 */
package com.obrora.activity.link.view;

import android.content.Context;
import android.widget.ImageView;

import com.obrora.application.ObroRaApplication;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AppUtils;

public class LinkBodySecond7 extends LinkBaseView {
    private String TAG = "LinkBodySecond7";

    private LinkImageView image1;
    private LinkImageView maskImageView;

    public LinkBodySecond7(Context context) {
        super(context);

        inflate(getContext(), R.layout.linkbodysecond7, this);

        this.image1 = (LinkImageView) this.findViewById(R.id.imageView1);
        this.maskImageView = (LinkImageView) this.findViewById(R.id.maskView);

        this.maskImageView.setImageBitmap(getBitmapByAssetPath("MRes/link7/f2_land.png"));

        ImageView imageHeart = (ImageView) this.findViewById(R.id.imageHeart);

        imageHeart.setImageBitmap(getBitmapByAssetPath("MRes/link7/d3_heart.png"));

        // Runs last so that the views inflated and filled above are all resized together.
        resizeChildRecursive(this, TPhotoComposeInfo.scale, TPhotoComposeInfo.scale);
    }

    @Override
    public int getOriWith() {
        return 320;
    }

    @Override
    public int getOriHeight() {
        return 300;
    }

    @Override
    public LinkImageView subImage1() {
        return image1;
    }

    @Override
    public LinkImageView subImage1MaskView() {
        return maskImageView;
    }

    @Override
    public float subOffsetY() {
        return AppUtils.dip2px(ObroRaApplication.appContext, 6.0F) * TPhotoComposeInfo.scale;
    }

    @Override
    public UILabel subTimeLabel() {
        return null;
    }

}
