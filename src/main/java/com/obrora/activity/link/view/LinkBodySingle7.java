/*
 * Builds a one-photo link body with a tappable date label, a title image, a mask over the photo
 * slot and a star decoration; the images are loaded from asset paths under MRes/link7. Every child
 * is found and filled before the tree is scaled by TPhotoComposeInfo.scale. The overrides report a
 * 320 by 300 unscaled size, the photo slot, its mask, a scaled 6 dp offset and the date label.
 */
package com.obrora.activity.link.view;

import android.content.Context;
import android.widget.ImageView;

import com.obrora.application.ObroRaApplication;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.DateClickListener;
import unnamed.AppUtils;

public class LinkBodySingle7 extends LinkBaseView {

    private String TAG = "LinkBodySingle7";

    private LinkImageView image1;
    private UILabel dateLabel;
    private LinkImageView maskImageView;

    public LinkBodySingle7(Context context) {
        super(context);

        inflate(getContext(), R.layout.linkbodysingle7, this);

        this.image1 = (LinkImageView) this.findViewById(R.id.imageView1);
        ImageView titleImageView = (ImageView) this.findViewById(R.id.titleImageView);

        titleImageView.setImageBitmap(getBitmapByAssetPath("MRes/link7/d5_date.png"));

        this.dateLabel = (UILabel) this.findViewById(R.id.datelabel);
        // White text is set before the listener is attached, and DateClickListener is given this
        // view in both of its constructor arguments.
        this.dateLabel.setTextColor(getResources().getColor(R.color.solid_white));
        this.dateLabel.setOnClickListener(new DateClickListener(this, this));

        this.maskImageView = (LinkImageView) this.findViewById(R.id.maskView);
        this.maskImageView.setImageBitmap(getBitmapByAssetPath("MRes/link7/f1_land.png"));

        ImageView starImageView = (ImageView) this.findViewById(R.id.imageStar);
        starImageView.setImageBitmap(getBitmapByAssetPath("MRes/link7/d2_star.png"));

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

    /**
     * Returns the label found in the constructor, which carries the date click listener.
     */
    @Override
    public UILabel subDateLabel() {
        return dateLabel;
    }
}
