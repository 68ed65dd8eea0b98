/*
 * Builds a footer view by inflating its layout, loading a PNG asset into imageView1 and scaling
 * the tree by TPhotoComposeInfo.scale, with fixed sizes of 320 and 97 reported through the
 * overrides.
 */
package com.obrora.activity.link.view;

import android.content.Context;
import android.widget.ImageView;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class LinkFooter6 extends LinkBaseView {

    public LinkFooter6(Context context) {
        super(context);
        // The layout has to be attached before the imageView1 lookup below.
        inflate(this.getContext(), R.layout.linkfooter6, this);

        ImageView imageView = (ImageView) this.findViewById(R.id.imageView1);
        imageView.setImageBitmap(getBitmapByAssetPath("MRes/link6/d1.png"));
        // Applied last so it covers every child added by the inflate call.
        resizeChildRecursive(this, TPhotoComposeInfo.scale, TPhotoComposeInfo.scale);
    }

    @Override
    public int getOriWith() {
        return 320;
    }

    @Override
    public int getOriHeight() {
        return 97;
    }

}
