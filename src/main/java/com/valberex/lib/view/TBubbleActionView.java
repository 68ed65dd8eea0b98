/*
 * Toolbar of bubble editing actions: text edit, horizontal flip, vertical flip, style and delete.
 * Each constructor inflates the layout and then runs init, which finds the five buttons and
 * attaches a listener holding this view to each. actionButtonClicked turns a button into a
 * BUBBLE_ACTION and passes it to the delegate. The render field is only stored and returned here.
 */
package com.valberex.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valberex.lib.BUBBLE_ACTION;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.BubbleTextRender;
import unnamed.BubbleTextEditListener;
import unnamed.BubbleFlipHorizontalListener;
import unnamed.BubbleFlipVerticalListener;
import unnamed.BubbleStyleListener;
import unnamed.BubbleDeleteListener;
import unnamed.BubbleActionDelegate;

public class TBubbleActionView extends FrameLayout {

    private BubbleTextRender mRender;
    private BubbleActionDelegate mDelegate;

    public TextView btn1;
    public View btn3;
    public View btn4;
    public View btn5;
    public View btn7;

    public void setActionDelegate(BubbleActionDelegate delegate) {
        this.mDelegate = delegate;
    }

    public void setRender(BubbleTextRender render) {
        this.mRender = render;
    }

    public BubbleTextRender getRender() {
        return this.mRender;
    }

    /**
     * The style button shows either the sticker background or the style background. isSticker must
     * not be null, because it is unboxed.
     */
    public void setBackgroundIsSticker(Boolean isSticker) {
        if (isSticker) {
            btn5.setBackgroundResource(R.drawable.btn_comic_sticker);
        } else {
            btn5.setBackgroundResource(R.drawable.btn_comic_style);
        }
    }

    public TBubbleActionView(Context context) {
        super(context);
        // Inflation must come before init, whose lookups need the inflated buttons.
        inflate(getContext(), R.layout.bubble_action_view, this);

        init();
    }

    public TBubbleActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.bubble_action_view, this);

        init();
    }

    public TBubbleActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.bubble_action_view, this);
        init();
    }

    private void init() {
        btn1 = (TextView) findViewById(R.id.edit_bubble_text);
        btn3 = findViewById(R.id.bubble_fliphor);
        btn4 = findViewById(R.id.bubble_flipvert);

        btn5 = findViewById(R.id.bubble_style);
        btn7 = findViewById(R.id.bubble_delete);

        // The text edit button starts in the selected state.
        btn1.setSelected(true);

        btn1.setOnClickListener(new BubbleTextEditListener(this));
        btn3.setOnClickListener(new BubbleFlipHorizontalListener(this));
        btn4.setOnClickListener(new BubbleFlipVerticalListener(this));
        btn5.setOnClickListener(new BubbleStyleListener(this));
        btn7.setOnClickListener(new BubbleDeleteListener(this));
    }


    /**
     * A view that is none of the five buttons yields a null action, which is still sent to the
     * delegate. With no delegate set, the click is dropped.
     */
    public void actionButtonClicked(View btn) {
        BUBBLE_ACTION action = null;
        if (btn == btn1) {
            action = BUBBLE_ACTION.BUBBLE_TEXT_EDIT;
        } else if (btn == btn3) {
            action = BUBBLE_ACTION.BUBBLE_FLIP_HORIZOL;
        } else if (btn == btn4) {
            action = BUBBLE_ACTION.BUBBLE_FLIP_VERTICAL;
        } else if (btn == btn5) {
            action = BUBBLE_ACTION.BUBBLE_BULLE_STYLE_EDIT;
        } else if (btn == btn7) {
            action = BUBBLE_ACTION.BUBBLE_DELETE;
        }

        if (mDelegate != null) {
            mDelegate.bubbleActionViewClicked(action);
        }
    }
}
