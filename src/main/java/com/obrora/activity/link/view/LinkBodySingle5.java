/*
 * Builds a one-photo link body with a square 300 by 300 unscaled size, scaled by
 * TPhotoComposeInfo.scale after inflation, and reports no time label.
 */
package com.obrora.activity.link.view;

import android.content.Context;
import android.util.Log;

import com.obrora.application.ObroRaApplication;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AppUtils;

public class LinkBodySingle5 extends LinkBaseView {
    private String TAG = "LinkBodySingle5";
    private LinkImageView image1;
    private UILabel timeLabel;

    public LinkBodySingle5(Context context) {
        super(context);

        inflate(getContext(), R.layout.linkbodysingle5, this);

        this.image1 = (LinkImageView) this.findViewById(R.id.imageView1);
        // Layout params are logged before resizing, so they show the unscaled values from the
        // layout.
        Log.v(TAG, TAG + " lp width:" + image1.getLayoutParams().width);
        Log.v(TAG, TAG + " lp height:" + image1.getLayoutParams().height);

        resizeChildRecursive(this, TPhotoComposeInfo.scale, TPhotoComposeInfo.scale);

    }

    @Override
    public int getOriWith() {
        return 300;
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
    public float subOffsetY() {
        // Uses a 10 dp gap rather than the 6 dp of the other bodies, converted to pixels and
        // multiplied by the shared scale.
        return AppUtils.dip2px(ObroRaApplication.appContext, 10.0F) * TPhotoComposeInfo.scale;
    }

    @Override
    public UILabel subTimeLabel() {
        return null;
    }

}
