/*
 * Builds a footer view by inflating its layout, painting the splitView frame a solid gray and
 * scaling the tree by TPhotoComposeInfo.scale, with fixed sizes of 320 and 69 reported through the
 * overrides.
 */
package com.obrora.activity.link.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class LinkFooter3 extends LinkBaseView {

    public LinkFooter3(Context context) {
        super(context);
        // Must run before findViewById, which looks up splitView among the inflated children.
        inflate(this.getContext(), R.layout.linkfooter3, this);

        FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.splitView);
        // Equal red, green and blue components of 0x33, which is 51, give a dark gray.
        frameLayout.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        // Both axes use the same shared factor, so the proportions of the 320 by 69 layout stay
        // the same.
        resizeChildRecursive(this, TPhotoComposeInfo.scale, TPhotoComposeInfo.scale);
    }

    @Override
    public int getOriWith() {
        return 320;
    }

    @Override
    public int getOriHeight() {
        return 69;
    }

}
