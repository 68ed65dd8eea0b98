/*
 * Shows a feature tip panel: a background image, a "try" button with its own text and text color,
 * and a close button, all built from a layout resource. The usual entry is setData, which stores
 * the drawables, text and color in fields and then calls init. init inflates the layout into this
 * view, finds the child views, applies the stored values through the three setters and attaches
 * touch and click listener objects, each given this view. The setters change nothing until init
 * has found their views.
 */
package com.calmedex.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.BgTouchListener;
import unnamed.TryButtonClickListener;
import unnamed.CloseButtonClickListener;
import unnamed.NewFunctionTipCallback;
import unnamed.DrawableBackground;

public class NewFunctionTipView extends LinearLayout{
    /**
     * Starts as an empty string and is replaced only through setTag(String).
     */
    public String tag = "";

    public NewFunctionTipCallback callBack;
    public void setCallback(NewFunctionTipCallback callback){
        this.callBack = callback;
    }

    private View imgBgView;
    private Button tryButton;
    private Button closeButton;

    private Drawable bgDrawable;
    private Drawable closeDrawable;
    private Drawable tryDrawable;
    private String text;
    private int textColor;

    public NewFunctionTipView(Context context){
        super(context);
    }

    public NewFunctionTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The fields must be set before init is called, because init reads them to style the views it
     * finds.
     */
    public void setData(Drawable bg, Drawable close, Drawable try_, String text_, int textColor_){
        this.bgDrawable = bg;
        this.closeDrawable = close;
        this.tryDrawable = try_;
        this.textColor = textColor_;
        this.text = text_;

        init();
    }

    /**
     * Passing true as the last argument attaches the inflated views to this layout, so the
     * findViewById calls below search those new children.
     */
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_new_function_tip, this, true);

        View bgview = findViewById(R.id.bg_View);
        bgview.setOnTouchListener(new BgTouchListener(this));

        imgBgView = findViewById(R.id.bg_img_view);
        setBgImageDrawable(bgDrawable);

        tryButton = (Button) findViewById(R.id.tryButton);
        setTryButtonDrawable(tryDrawable, text, textColor);
        tryButton.setOnClickListener(new TryButtonClickListener(this));

        closeButton = (Button) findViewById(R.id.closeButton);
        setCloseDrawable(closeDrawable);
        closeButton.setOnClickListener(new CloseButtonClickListener(this));
    }

    /**
     * A String argument selects this overload over View.setTag(Object), so the value goes into the
     * public field and not into the view's own tag.
     */
    public void setTag(String tag){
        this.tag = tag;
    }

    /**
     * Before init has run, imgBgView is null and the drawable is dropped, not kept for later.
     */
    public void setBgImageDrawable(Drawable bgDrawable){
        if(imgBgView != null) {
            imgBgView.setBackgroundDrawable(bgDrawable);
        }
    }

    public void setCloseDrawable(Drawable closeDrawable){
        if(closeButton != null){
            // Each call wraps the drawable in a new DrawableBackground object.
            DrawableBackground closedb = new DrawableBackground(closeDrawable);
            closeButton.setBackgroundDrawable(closedb);
        }
    }

    /**
     * Like the other setters, this has no effect until init has found tryButton.
     */
    public void setTryButtonDrawable(Drawable tryDrawable, String text, int textColor){
        if(tryButton != null){
            DrawableBackground trydb = new DrawableBackground(tryDrawable);
            tryButton.setBackgroundDrawable(trydb);
            tryButton.setText(text);
            tryButton.setTextColor(textColor);
        }
    }
}
