/*
 * Shows a centred row of size-type buttons and uses them to filter a library fragment. The
 * constructor inflates the layout and builds five item views once. setFragment resets the filter
 * to all sizes, reads the fragment's list of size types, and rebuilds the row with one button per
 * type. Tapping a button stores its type in curType, refreshes the highlight and asks the fragment
 * to filter by that type. curType alone decides which button looks selected.
 */
package com.obrora.activity.commonview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brinedor.appInfo.FDeviceInfos;
import com.obrora.activity.library.fragment.NewMagLibraryFragment;
import com.calmedex.ResourceOnlineLibrary.compose.ObroRaType;

import java.util.ArrayList;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class NewMagFilterActionBar extends LinearLayout {
    String TAG=NewMagFilterActionBar.class.getSimpleName();
    private LinearLayout mLayout;
    private LinearLayout mActionView;
    private List<ObroRaType> styleList=new ArrayList<>();
    public NewMagLibraryFragment mFragment;
    /**
     * Current filter; it starts as all sizes and is reset to all sizes on each accepted
     * setFragment call.
     */
    public ObroRaType curType=ObroRaType.ALL_SIZE_TYPE;
    private FilterMagItemView btnSquare;
    private FilterMagItemView btnLandScape;
    private FilterMagItemView btnStrips;
    private FilterMagItemView btnPortrait;
    private FilterMagItemView btnAll;
    /**
     * The inflated layout must contain a LinearLayout with id actionView, because
     * handleStyleButtons empties it, resizes it and fills it.
     */
    public NewMagFilterActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater vi = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vi.inflate(R.layout.mag_filter_view, this, true);
        mActionView = (LinearLayout) this.findViewById(R.id.actionView);
        initTabItems();
    }

    /**
     * A null or non-library fragment returns early, so the previous fragment, list and highlight
     * stay as they were.
     */
    public void setFragment(Fragment fragment){
        if (fragment==null||!(fragment instanceof NewMagLibraryFragment)){
            return;
        }
        // Resetting curType before deSelectedButtons makes the all button the one highlighted for
        // the new list.
        curType=ObroRaType.ALL_SIZE_TYPE;
        deSelectedButtons();
        mFragment =(NewMagLibraryFragment)fragment;
        // The order of this list sets the order of the buttons and the index stored in each
        // button's tag.
        styleList=((NewMagLibraryFragment) fragment).getSizeTypes();
        handleStyleButtons();
    }
    /**
     * Builds the five item views that handleStyleButtons reuses on every rebuild. The all button
     * starts selected to match curType's initial value.
     */
    public void initTabItems(){
        btnAll= new FilterMagItemView(getContext());
        btnAll.setResId(R.drawable.btn_filter_all);
        btnAll.setImageColor(0xff242424,0xff007aff);
        btnAll.setSelected(true);

        btnPortrait= new FilterMagItemView(getContext());
        btnPortrait.setResId(R.drawable.btn_mode_rectangle_dark);
        btnPortrait.setImageColor(0xff242424,0xff007aff);
        btnPortrait.setSelected(false);

        btnSquare=new FilterMagItemView(getContext());
        btnSquare.setResId(R.drawable.btn_mode_square_dark);
        btnSquare.setImageColor(0xff242424,0xff007aff);
        btnSquare.setSelected(false);

        btnLandScape = new FilterMagItemView(getContext());
        btnLandScape.setResId(R.drawable.btn_mode_landscape_dark);
        btnLandScape.setImageColor(0xff242424,0xff007aff);
        btnLandScape.setSelected(false);

        btnStrips=new FilterMagItemView(getContext());
        btnStrips.setResId(R.drawable.btn_mode_pinjie_dark);
        btnStrips.setImageColor(0xff242424,0xff007aff);
        btnStrips.setSelected(false);
    }

    /**
     * Maps a type to its shared button instance; any type outside these five yields null.
     */
    private FilterMagItemView getResourceIdByStyle(ObroRaType style) {
        FilterMagItemView view=null;
        switch (style)
        {
            case ALL_SIZE_TYPE:
            {
                view=btnAll;
                break;
            }
            case RECT_LIB_SIZE_TYPE:
            {
               view=btnPortrait;
                break;
            }
            case SQ_LIB_SIZE_TYPE:
            {
                view=btnSquare;
                break;
            }
            case LANDSCAPE_LIB_SIZE_TYPE:
            {
                view=btnLandScape;
                break;
            }
            case LINK_LIB_SIZE_TYPE:
            {
                view=btnStrips;
                break;
            }
            default:
            {
                break;
            }

        }
        return view;
    }

    /**
     * Clears every highlight, then selects the button that matches curType, falling back to the
     * all button. After each call exactly one button is selected.
     */
    public final void deSelectedButtons(){
        btnSquare.setSelected(false);
        btnLandScape.setSelected(false);
        btnPortrait.setSelected(false);
        btnStrips.setSelected(false);
        btnAll.setSelected(false);
        if (curType==ObroRaType.ALL_SIZE_TYPE){
            btnAll.setSelected(true);
        }else if (curType==ObroRaType.RECT_LIB_SIZE_TYPE){
            btnPortrait.setSelected(true);
        }else if (curType==ObroRaType.SQ_LIB_SIZE_TYPE){
            btnSquare.setSelected(true);
        }else if (curType==ObroRaType.LANDSCAPE_LIB_SIZE_TYPE){
            btnLandScape.setSelected(true);
        }else if (curType==ObroRaType.LINK_LIB_SIZE_TYPE){
            btnStrips.setSelected(true);
        }else {
            btnAll.setSelected(true);
        }
    }
    private void handleStyleButtons(){
        // Old frames must go first, since the same button instances are added again below.
        mActionView.removeAllViews();
        // each button takes a fifth of the screen width
        int screenWidth= FDeviceInfos.getScreenWidth(getContext());
        int buttonWidth=screenWidth/5;
        LayoutParams params= (LayoutParams) mActionView.getLayoutParams();
        // For example, a 1080 px screen with four types gives buttonWidth 216 and a container 864
        // px wide, centred horizontally.
        params.width=buttonWidth*styleList.size();
        params.gravity= Gravity.CENTER_HORIZONTAL;
        mActionView.requestLayout();
        for (int i = 0; i < styleList.size(); i ++) {
            final ObroRaType style = styleList.get(i);


            FrameLayout layout = new FrameLayout(this.getContext());
            // A weight of 1 on each frame splits the container width equally among the buttons.
            LayoutParams layoutParams3 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,1);
            layout.setLayoutParams(layoutParams3 );

            final FilterMagItemView button = getResourceIdByStyle(style);
            button.setTag(i);
            android.widget.FrameLayout.LayoutParams layoutParams1 = new android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                    android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL);
            button.setLayoutParams(layoutParams1 );
            // A reused button may still sit in a frame from an earlier rebuild, and Android will
            // not add a view that already has a parent, so it is detached first.
            ViewGroup parentView= (ViewGroup) button.getParent();
            if (parentView!=null)
            {
               parentView.removeView(button);
            }
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the type that is already active does nothing, so the fragment is not
                    // asked to filter again.
                    if (curType == style) return;
                    curType=style;
                    deSelectedButtons();

                    // mFragment is always set here, because buttons are only added by setFragment
                    // after it stores the fragment.
                    mFragment.filterBySizeType(style);
                }
            });
            layout.addView(button);
            mActionView.addView(layout);
        }
    }
}
