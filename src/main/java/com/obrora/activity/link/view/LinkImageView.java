package com.obrora.activity.link.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plain ImageView subclass whose three constructors all pass their arguments straight to ImageView
 * and add no behavior.
 */
public class LinkImageView extends ImageView {
    public LinkImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form when the view is declared in an XML layout.
     */
    public LinkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
