/*
 * Builds the simplest link body: one photo slot from its inflated layout, scaled by
 * TPhotoComposeInfo.scale on both axes, reporting a 308 by 300 unscaled size and no time label.
 */
package com.obrora.activity.link.view;

import android.content.Context;
import android.util.Log;

import com.obrora.application.ObroRaApplication;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AppUtils;

public class LinkBodySingle0 extends LinkBaseView {
    private String TAG = "LinkBodySingle0";
    private LinkImageView image1;

    public LinkBodySingle0(Context context) {
        super(context);

        inflate(getContext(), R.layout.linkbodysingle0, this);

        this.image1 = (LinkImageView) this.findViewById(R.id.imageView);

        Log.v(TAG, TAG + " lp width:" + image1.getLayoutParams().width);
        Log.v(TAG, TAG + " lp height:" + image1.getLayoutParams().height);

        resizeChildRecursive(this, TPhotoComposeInfo.scale, TPhotoComposeInfo.scale);
    }

    @Override
    public int getOriWith() {
        return 308;
    }

    @Override
    public int getOriHeight() {
        return 300;
    }

    @Override
    public LinkImageView subImage1() {
        return image1;
    }

    /**
     * The offset is a 6 dp gap converted to pixels, then multiplied by the same scale as the
     * children; for example, if dip2px yields 18 px and the scale is 0.5, the result is 9.
     */
    @Override
    public float subOffsetY() {
        return AppUtils.dip2px(ObroRaApplication.appContext, 6.0F) * TPhotoComposeInfo.scale;
    }

    @Override
    public UILabel subTimeLabel() {
        return null;
    }

}
