/*
 * Supplies the rows of a reorderable filter list and holds the two lists a drag works on.
 * DragListView calls copyList when a drag starts, exchangeCopy each time the finger crosses into
 * another row, and pastList when the drag stops, so reordering happens on mCopyList and replaces
 * the contents of arrayFilters only at the end. During the drag it also feeds
 * setInvisiblePosition, showDropItem, setLastFlag and setHeight, which getView reads to blank out
 * the dragged row and shift its neighbours by one row spacing. Each row also toggles a filter's
 * hidden flag, and getSelectedItems reports and saves those flags.
 */
package com.obrora.activity.commonview;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrora.application.ObroRaApplication;
import com.calmedex.imagelib.filter.TImageFilterInfo;

import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.FilterHideClickListener;
import unnamed.FilterShowClickListener;
import unnamed.PreferenceUtils;

//重新定义了ListView的显示单位
public class FilterAdapter extends BaseAdapter {
    private static final String TAG = "DragListAdapter";
    public ArrayList<TImageFilterInfo> arrayFilters = new ArrayList<TImageFilterInfo>();
    private ArrayList<String> selectedItems = new ArrayList<String>();
    public Context context;
    public boolean isHidden;
    /**
     * Adapter position whose row contents getView hides during a drag; -1 means no row.
     */
    private int invisilePosition = -1;
    private boolean isChanged = true;
    /**
     * When false, the row at invisilePosition is drawn with its contents invisible; DragListView
     * sets it false at drag start and true on drop.
     */
    private boolean ShowItem = false;
    /**
     * Working copy reordered during a drag; pastList writes it back into arrayFilters.
     */
    private ArrayList<TImageFilterInfo> mCopyList = new ArrayList<TImageFilterInfo>();
    private boolean isSameDragDirection = true;
    /**
     * Direction of the last row step as set by DragListView: 0 after a downward step, 1 after an
     * upward step, -1 when no drag is in progress.
     */
    private int lastFlag = -1;
    private int dragPosition = -1;
    /**
     * Vertical spacing between neighbouring rows in pixels, used as the shift distance for rows
     * beside the hidden one.
     */
    private int height;

    /**
     * Shows or hides the content of the item at the invisible position
     *
     * @param show
     */
    public void showDropItem(boolean show) {
        ShowItem = show;
    }

    public void setInvisiblePosition(int position) {
        invisilePosition = position;
    }

    public FilterAdapter(Context context, ArrayList<TImageFilterInfo> list) {
        this.context = context;
        // The caller's list object is kept, not copied, so exchange and pastList change that same
        // list.
        this.arrayFilters = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated anew every time instead of reusing convertView.
        View view = LayoutInflater.from(context).inflate(R.layout.filter_manage_item, null);
        ImageView canselect = (ImageView) view.findViewById(R.id.check_select);
        ImageView canunSelect = (ImageView) view.findViewById(R.id.check_unselect);
        TextView txt_filterName = (TextView) view.findViewById(R.id.txt_filterName);
        ImageView btn_drag = (ImageView) view.findViewById(R.id.drag_image);
        ImageView filter_logo = (ImageView) view.findViewById(R.id.filter_logo);

        // A visible filter shows the select check with white text; a hidden one shows the unselect
        // check with dark gray text.
        if (!arrayFilters.get(position).isHide) {
            canunSelect.setVisibility(View.GONE);
            canselect.setVisibility(View.VISIBLE);
            txt_filterName.setTextColor(context.getResources().getColor(R.color.white));
        }
        else {
            canunSelect.setVisibility(View.VISIBLE);
            canselect.setVisibility(View.GONE);
            txt_filterName.setTextColor(context.getResources().getColor(R.color.solid_dark_gray));
        }

        int resId = arrayFilters.get(position).iconUrl;
        // setBackground needs API 16; older releases fall back to setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            filter_logo.setBackground(context.getResources().getDrawable(resId));
        } else {
            filter_logo.setBackgroundDrawable(context.getResources().getDrawable(resId));
        }
        txt_filterName.setText(arrayFilters.get(position).filterName);

        // the check marks toggle the hidden state of the filter
        canselect.setOnClickListener(new FilterHideClickListener(this, canunSelect, canselect, position, txt_filterName));
        canunSelect.setOnClickListener(new FilterShowClickListener(this, canunSelect, canselect, position, txt_filterName));

        // isChanged starts true and is only ever set to true, so these drag effects run on every
        // call.
        if (isChanged) {
            if (position == invisilePosition && !ShowItem) {
                view.findViewById(R.id.txt_filterName).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.drag_image).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.check_select).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.check_unselect).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.filter_logo).setVisibility(View.INVISIBLE);
            }
            // Example with height 120 and the dragged row at position 4: after an upward step
            // (lastFlag 1) rows 5 and later slide 120 pixels up, and after a downward step
            // (lastFlag 0) rows 0 to 3 slide 120 pixels down; fillAfter keeps them at that offset.
            if (lastFlag != -1) {
                if (lastFlag == 1) {
                    if (position > invisilePosition) {
                        view.startAnimation(getFromSelfAnimation(0,-height));
                    }
                } else {
                    if (lastFlag == 0) {
                        if (position < invisilePosition) {
                            view.startAnimation(getFromSelfAnimation(0,height));
                        }
                    }
                }
            }
        }
        return view;
    }

    /**
     * Moves the item at from so it ends at index to, shifting the ones between. With [A,B,C,D],
     * exchange(1,3) inserts B at 4 giving [A,B,C,D,B], then removes index 1 giving [A,C,D,B];
     * exchange(3,1) inserts D at 1 giving [A,D,B,C,D], then removes index 4 giving [A,D,B,C].
     * Equal from and to leave the list unchanged.
     */
    public void exchange(int from, int to) {
        Object object = getItem(from);
        if (from < to) {
            arrayFilters.add(to + 1, (TImageFilterInfo) object);
            arrayFilters.remove(from);
        } else {
            arrayFilters.add(to, (TImageFilterInfo) object);
            arrayFilters.remove(from + 1);
        }
        isChanged = true;
    }

    /**
     * Same move as exchange, applied to mCopyList; DragListView calls it with the previous and the
     * new row under the finger.
     */
    public void exchangeCopy(int from, int to) {
        Object object = getCopyItem(from);
        if (from < to) {
            mCopyList.add(to + 1, (TImageFilterInfo) object);
            mCopyList.remove(from);
        } else {
            mCopyList.add(to, (TImageFilterInfo) object);
            mCopyList.remove(from + 1);
        }
        isChanged = true;
    }

    public Object getCopyItem(int position) {
        return mCopyList.get(position);
    }

    @Override
    public int getCount() {
        return arrayFilters.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayFilters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when rows are reordered.
        return position;
    }

    /**
     * Here we are replacing the drag and drop the map found in the original data
     *
     * @param position
     * @param obj
     */
    public void addDragItem(int position, Object obj) {
        Log.i(TAG, "start" + position);
        String str = arrayFilters.get(position).filterName;
        // Replaces the entry at position with obj; the list size stays the same.
        arrayFilters.remove(position);
        arrayFilters.add(position, (TImageFilterInfo) obj);
    }

    /**
     * During the drag to save a copy, so you can update data in real-time
     */
    public void copyList() {
        // Clearing first means a repeated call does not append a second copy.
        mCopyList.clear();
        for (TImageFilterInfo filterInfo : arrayFilters) {
            mCopyList.add(filterInfo);
        }
    }

    public void pastList() {
        // Rebuilds arrayFilters in place from the copy, so the caller's list object ends up in the
        // dragged order.
        arrayFilters.clear();
        for (int i = 0; i < mCopyList.size(); i++) {
            arrayFilters.add(mCopyList.get(i));
        }
    }

    public ArrayList<String> getSelectedItems() {
        // Rebuilt on every call; the returned list is this adapter's own field, so a later call
        // changes what earlier callers hold.
        selectedItems.clear();
        for (TImageFilterInfo info: arrayFilters) {
            if (!info.isHide)
                selectedItems.add(info.filterName);
            // Every filter's hidden flag is saved here, not just those of the visible filters.
            PreferenceUtils.saveFilterHidden(ObroRaApplication.appContext, info.filterName, info.isHide);
        }
        return selectedItems;
    }

    public void setIsSameDragDirection(boolean flag) {
        isSameDragDirection = flag;
    }

    public void setLastFlag(int flag) {
        lastFlag = flag;
    }

    public void setHeight(int h) {
        height = h;
    }

    public void setCurrentDragPosition(int position) {
        dragPosition = position;
    }

    /**
     * Slides a row from startY to endY pixels vertically over 100 ms and holds it at endY
     * afterwards.
     */
    public Animation getFromSelfAnimation(int startY, int endY) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.ABSOLUTE, startY,
                Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, endY);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(100);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    /**
     * Starts the row offset by startY pixels across and endY pixels down and slides it back to its
     * own place over 100 ms, staying there.
     */
    public Animation getToSelfAnimation(int startY, int endY) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE,
                startY, Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, endY, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(100);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }
}
