/*
 * Builds a single-photo link body with a mask image over the photo slot and a flower decoration,
 * both loaded from asset paths under MRes/link7, then scales every child by
 * TPhotoComposeInfo.scale. The overrides report a 320 by 300 unscaled size, the photo slot and its
 * mask, a scaled 6 dp offset, and no time label.
 */
package com.obrora.activity.link.view;

import android.content.Context;
import android.widget.ImageView;

import com.obrora.application.ObroRaApplication;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AppUtils;

public class LinkBodyThird7 extends LinkBaseView {
    private String TAG = "LinkBodyThird7";

    private LinkImageView image1;
    private LinkImageView maskImageView;

    public LinkBodyThird7(Context context) {
        super(context);

        inflate(getContext(), R.layout.linkbodythird7, this);

        this.image1 = (LinkImageView) this.findViewById(R.id.imageView1);
        // The mask is looked up as a LinkImageView, the same type as the photo slot, and is the
        // view returned by subImage1MaskView.
        this.maskImageView = (LinkImageView) this.findViewById(R.id.maskView);

        this.maskImageView.setImageBitmap(getBitmapByAssetPath("MRes/link7/f3_rt.png"));

        ImageView flowerImageView = (ImageView) this.findViewById(R.id.imageFlower);
        flowerImageView.setImageBitmap(getBitmapByAssetPath("MRes/link7/d4_flower.png"));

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
