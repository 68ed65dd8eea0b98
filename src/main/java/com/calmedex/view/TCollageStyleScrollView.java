/*
 * Shows a horizontal, scrollable strip of collage style icons. init gives the scroll view a single
 * horizontal LinearLayout child. addItem turns each drawable resource id into an icon button, tags
 * it with its position and gives it a click listener that receives this view. setItemSelected
 * marks one child as selected and stores it in the public mCurSelectedItem field.
 */
package com.calmedex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CollageStyleItemClickListener;
import unnamed.CollageStyleSelectCallback;

public class TCollageStyleScrollView extends HorizontalScrollView {
    private static final String TAG = "TGridStyleScrollView";
    private LinearLayout mLayout;
    public View mCurSelectedItem;
    public CollageStyleSelectCallback mCallback;

    public void setCallback(CollageStyleSelectCallback callback){
        mCallback = callback;
    }

    /**
     * Only the item at idx is set. Other items are not cleared, so a caller that moves the
     * selection must unselect the previous item itself.
     */
    public void setItemSelected(int idx, Boolean selected){
        if(idx < mLayout.getChildCount()){
            View item = mLayout.getChildAt(idx);
            item.setSelected(selected);
            mCurSelectedItem = item;
        }
    }

    public TCollageStyleScrollView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        init();
    }

    public TCollageStyleScrollView(Context context){
        super(context);
        init();
    }

    private final void init() {
        mLayout = new LinearLayout(this.getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        mLayout.setLayoutParams(lp);
        mLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Because the scroll view holds only this one child, every icon goes into mLayout.
        addView(mLayout);
    }
    public void addItem(int idRes) {
        try {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.icon_list_item, null);
            ImageButton imageButton = (ImageButton) view.findViewById(R.id.icon);
            Resources reso = getResources();
            // An id with no matching drawable throws Resources.NotFoundException, which the catch
            // below handles.
            Drawable ret = reso.getDrawable(idRes);
            imageButton.setImageDrawable(ret);
            // the tag holds the item's position in the list
            imageButton.setTag(mLayout.getChildCount());
            imageButton.setOnClickListener(new CollageStyleItemClickListener(this));
            mLayout.addView(view);
        }catch(Resources.NotFoundException e) {
            Crashlytics.logException(e);
            Log.e(TAG, e.getMessage());
        }
    }
}
