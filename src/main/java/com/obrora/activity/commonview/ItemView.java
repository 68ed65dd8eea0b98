/*
 * Compound LinearLayout that inflates tab_bar_item into itself and keeps its icon and text views
 * in package-visible fields.
 */
package com.obrora.activity.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class ItemView extends LinearLayout {

    ImageView icon;
    TextView item_text;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's children its own, so the findViewById calls
        // below find them.
        inflater.inflate(R.layout.tab_bar_item, this, true);

        icon = (ImageView) findViewById(R.id.item_icon);
        item_text = (TextView) findViewById(R.id.item_text);
    }

    /**
     * Variant for views built in code, doing the same inflation without XML attributes.
     */
    public ItemView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tab_bar_item, this, true);

        icon = (ImageView) findViewById(R.id.item_icon);
        item_text = (TextView) findViewById(R.id.item_text);
    }
}
