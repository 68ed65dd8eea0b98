/*
 * Builds a footer view by inflating its layout, putting an asset bitmap into imageView1 and
 * scaling the tree by the shared TPhotoComposeInfo.scale, with fixed sizes of 320 and 75 reported
 * through the overrides.
 */
package com.obrora.activity.link.view;

import android.content.Context;
import android.widget.ImageView;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class LinkFooter2 extends LinkBaseView {

    public LinkFooter2(Context context) {
        super(context);
        // Inflation must come first, because findViewById below finds imageView1 only once the
        // layout is attached to this view.
        inflate(this.getContext(), R.layout.linkfooter2, this);

        ImageView imageView = (ImageView) this.findViewById(R.id.imageView1);
        imageView.setImageBitmap(getBitmapByAssetPath("MRes/link2/im_strip_bottom1.png"));
        // Runs after the bitmap is set, with the same factor for both axes.
        resizeChildRecursive(this, TPhotoComposeInfo.scale, TPhotoComposeInfo.scale);
    }

    @Override
    public int getOriWith() {
        return 320;
    }

    @Override
    public int getOriHeight() {
        return 75;

    }

}
