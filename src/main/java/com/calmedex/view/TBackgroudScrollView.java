/*
 * Shows a horizontal, scrollable strip of background choices. init gives the scroll view a single
 * horizontal LinearLayout child, and every item goes into that child. addItem inflates one button
 * per TFrameItemInfo, keeps the info as the button's tag, shows a blurred copy of its icon and
 * gives it a click listener that receives this view. setItemSelected and the public
 * mCurSelectedItem field track which item is marked as selected.
 */
package com.calmedex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.calmedex.model.res.TFrameItemInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.BgItemClickListener;
import unnamed.BgSelectCallback;
import unnamed.BitmapBlurUtil;

public class TBackgroudScrollView extends HorizontalScrollView {
    private static final String TAG = "TGridStyleScrollView";
    private LinearLayout mLayout;
    public View mCurSelectedItem;
    public BgSelectCallback mCallback;

    public void setCallback(BgSelectCallback callback){
        mCallback = callback;
    }

    /**
     * Only the item at idx changes. An item selected earlier keeps its state, and mCurSelectedItem
     * simply points at the new one.
     */
    public void setItemSelected(int idx, Boolean selected){
        if(idx < mLayout.getChildCount()){
            View item = mLayout.getChildAt(idx);
            item.setSelected(selected);
            mCurSelectedItem = item;
        }
    }

    public TBackgroudScrollView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        init();
    }

    public TBackgroudScrollView(Context context){
        super(context);
        init();
    }

    private final void init() {
        mLayout = new LinearLayout(this.getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        mLayout.setLayoutParams(lp);
        mLayout.setOrientation(LinearLayout.HORIZONTAL);
        // This is the only child of the scroll view, so items are appended to mLayout.
        addView(mLayout);
    }
    public void addItem(TFrameItemInfo info) {
        try {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.bg_item_view, null);
            ImageButton imageButton = (ImageButton) view.findViewById(R.id.bg_icon);
            // The info stays with the button as its tag, which gives the click listener a way to
            // identify the chosen item.
            imageButton.setTag(info);
            imageButton.setOnClickListener(new BgItemClickListener(this));

            final float factor = 15.0f;
            // The icon is shown as a blurred copy, not as the original bitmap.
            Bitmap bmp = BitmapBlurUtil.blur(info.getIconBitmap(), factor);
            imageButton.setImageBitmap(bmp);

            mLayout.addView(view);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * mCurSelectedItem is not cleared here and can still point at a removed view.
     */
    public void removeAllItems(){
        mLayout.removeAllViews();
    }
}
