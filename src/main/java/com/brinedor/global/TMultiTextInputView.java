/*
 * Lets the user edit text above the soft keyboard and switch to a font list in its place. A
 * global-layout listener calls getKeyboardHeight, which measures the keyboard from the window's
 * visible frame. It lifts the edit bar by that height, gives the font list the same height, and
 * reports the total to the ExtractCallback through onProgress, or calls onFinished when the
 * keyboard closes in text mode. The keyboard is opened on a second EditText, mtempEditText, and
 * focus then moves to mEditText; font mode reuses the last measured keyboard height or 250 dp. A
 * max-limit flag switches between a length counter and a spacer.
 */
package com.brinedor.global;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrora.application.ObroRaApplication;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AppUtils;
import unnamed.ExtractCallback;
import unnamed.EditStateToggleListener;
import unnamed.ClearTextClickListener;
import unnamed.DeleteButtonTouchListener;
import unnamed.OkClickListener;
import unnamed.OkButtonTouchListener;
import unnamed.KeyboardLayoutListener;
import unnamed.FocusSwitchRunnable;
import unnamed.TextLengthWatcher;
import unnamed.FontInfo;
import unnamed.FontNameListener;

/**
 * 用于文字输入框，有左右两种布局，可以动态切换
 * setTextInputViewWithMaxLimite(true);
 * setTextInputViewWithMaxLimite(false);
 */
public class TMultiTextInputView extends RelativeLayout {
    Context mContext;
    public EditText mEditText;
    public EditText mtempEditText;
    ImageView_Color editImageView;
    FontTFontView mFontListView;
    RelativeLayout editContainer, keyboardContainer;

    public TextView curTextView, okTextView;
    TextView maxTextView;

    public ImageView_Color deleteImageView;

    /**
     * Decides whether a keyboard close ends editing: closes while in TextFont are ignored.
     */
    public EDITSTATE mEditState;

    FrameLayout spaceLayout, btn_delete, editStateLayout, btn_ok;

    ImageView_Color input_bg;

    public int maxLength, curLength;

    public ExtractCallback lisener;

    boolean hasShowKeyBoard = false;

    /**
     * 0 means the keyboard has not been measured since the last showSoftKeyboard or finishing
     * close, both of which reset it.
     * The first measurement after that is treated as the keyboard's first opening.
     */
    int curKeyHeight = 0;
    /**
     * Field initializers run before the constructor bodies call initView, so the watcher exists
     * when it is registered on mEditText.
     */
    TextWatcher mTextWatcher = new TextLengthWatcher(this);
    public boolean isWithMaxLimite = false;

    public TMultiTextInputView(Context context) {
        super(context);
        initView(context);
    }

    public TMultiTextInputView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public TMultiTextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setTMultiTextInputLisener(ExtractCallback lisener) {
        this.lisener = lisener;
    }

    public void setOnFontNameLisener(FontNameListener fontNameListener) {
        if (mFontListView != null) {
            mFontListView.setCallback(fontNameListener);
        }
    }

    /**
     * Shared by all three constructors; the layout is inflated into this view with attachToRoot
     * true, so findViewById on this finds its children.
     */
    private void initView(Context context) {

        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mInflater.inflate(R.layout.view_custom_textinput, this, true);

        curTextView = (TextView) findViewById(R.id.txt_cur_length);
        maxTextView = (TextView) findViewById(R.id.txt_max_length);

        spaceLayout = (FrameLayout) findViewById(R.id.space_view);

        mEditText = (EditText) findViewById(R.id.edittext);
        mEditText.addTextChangedListener(mTextWatcher);
        editContainer = (RelativeLayout) findViewById(R.id.texteditcontent);

        keyboardContainer = (RelativeLayout) findViewById(R.id.keyboardcontainer);

        mtempEditText = (EditText) findViewById(R.id.tempedittext);

        editImageView = (ImageView_Color) findViewById(R.id.edit_state_img);
        // Starts in text mode with the font icon; changeEditStateTo swaps in the keyboard icon for
        // font mode.
        mEditState = EDITSTATE.TextEdit;
        editImageView
                .setBackgroundResource(isWithMaxLimite ? R.drawable.gr_text_font : R.drawable.gr_text_font);

        input_bg = (ImageView_Color) findViewById(R.id.input_bg);

        mFontListView = (FontTFontView) findViewById(R.id.font_listview);

        editStateLayout = (FrameLayout) findViewById(R.id.edit_state);
        editStateLayout.setOnClickListener(new EditStateToggleListener(this));

        deleteImageView = (ImageView_Color) findViewById(R.id.img_delete);

        btn_delete = (FrameLayout) findViewById(R.id.btn_del_frame);
        btn_delete.setOnClickListener(new ClearTextClickListener(this));
        btn_delete.setOnTouchListener(new DeleteButtonTouchListener(this));

        okTextView = (TextView) findViewById(R.id.btn_ok_text);
        btn_ok = (FrameLayout) findViewById(R.id.btn_ok_frame);
        btn_ok.setOnClickListener(new OkClickListener(this));
        btn_ok.setOnTouchListener(new OkButtonTouchListener(this));

        // Editing starts disabled and greyed out until a caller enables it.
        setTextEditEnable(false);

        // Runs on every layout pass of the tree, which is how the keyboard opening and closing are
        // detected.
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    /**
     * Keyboard height is the screen height minus the visible frame's height. With a 1920 px screen
     * and a frame from 60 to 1100, the difference is 880; that is over 100, so the keyboard counts
     * as open with height 880. Differences of 100 px or less count as closed, and the measured
     * height also includes anything else outside the frame, such as that 60 px top inset.
     */
    public final void getKeyboardHeight() {
        Rect r = new Rect();
        keyboardContainer.getWindowVisibleDisplayFrame(r);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int heightDifference = screenHeight - (r.bottom - r.top);
        if (heightDifference > 100) {//keyborad open
            boolean isKeyBoradFirst = false;
            if (curKeyHeight == 0) {
                isKeyBoradFirst = true;
            }
            curKeyHeight = heightDifference;
            relayoutTextEditorBar(curKeyHeight);
            // On the first open after showSoftKeyboard the keyboard was raised on mtempEditText,
            // so FocusSwitchRunnable is posted 10 ms later instead of focusing mEditText at once;
            // later passes focus mEditText directly.
            if (isKeyBoradFirst && mtempEditText.isFocused()) {
                Handler handler = new Handler();
                handler.postDelayed(new FocusSwitchRunnable(this), 10);
            } else
                mEditText.requestFocus();
            if (lisener != null) {
                // The reported height is keyboard plus edit bar, e.g. 880 + 120 = 1000.
                lisener.onProgress(curKeyHeight + editContainer.getHeight());
            }
        } else {//keyboard close
            // A close counts as finished only if a keyboard was measured and we are in text mode.
            // Hiding the keyboard to show the font list does not finish editing. curKeyHeight is
            // reset once editing finishes.
            if (curKeyHeight != 0 && mEditState == EDITSTATE.TextEdit) {
                curKeyHeight = 0;
                if (lisener != null) {
                    lisener.onFinished();
                }
            }
        }
    }

    /**
     * Enabling selects all text in black so typing replaces it; disabling puts the cursor at 0 and
     * greys the text.
     */
    public void setTextEditEnable(boolean enable) {
        mEditText.setEnabled(enable);
        btn_delete.setEnabled(enable);
        editStateLayout.setEnabled(enable);
        deleteImageView.setEnabled(enable);
        editImageView.setEnabled(enable);
        input_bg.setEnabled(enable);
        if (enable) {
            mEditText.selectAll();
            mEditText.setTextColor(Color.BLACK);
        } else {
            mEditText.setSelection(0);
            mEditText.setTextColor(getResources().getColor(R.color.solid_dark_gray));
        }
    }

    /**
     * TextEdit hides the font list and reopens the keyboard; TextFont shows the list and closes
     * the keyboard. mEditState is assigned before either, so getKeyboardHeight sees the new mode
     * when the keyboard change arrives.
     */
    public void changeEditStateTo(EDITSTATE state) {
        Log.e("TAG", "TAG state = " + state.toString());
        mEditState = state;
        if (mEditState == EDITSTATE.TextEdit) {
            editImageView
                    .setBackgroundResource(isWithMaxLimite ? R.drawable.gr_text_font : R.drawable.gr_text_font);
            mFontListView.setVisibility(View.INVISIBLE);
            showSoftKeyboard();
        } else {
            editImageView
                    .setBackgroundResource(isWithMaxLimite ? R.drawable.gr_text_keyboard : R.drawable.gr_text_keyboard);
            mFontListView.setVisibility(View.VISIBLE);
            hideSoftKeyborad();
        }
    }

    /**
     * The bottom margin raises the edit bar above the keyboard, and the font list takes the
     * keyboard's height so it fills the same area. Both views' layout params must be
     * FrameLayout.LayoutParams, or the casts throw ClassCastException.
     */
    private void relayoutTextEditorBar(int height) {

        FrameLayout.LayoutParams params;
        params = (FrameLayout.LayoutParams) editContainer
                .getLayoutParams();
        params.bottomMargin = height;
        editContainer.requestLayout();
        params = (FrameLayout.LayoutParams) mFontListView.getLayoutParams();
        params.height = height;
        mFontListView.requestLayout();

    }

    /**
     * null is shown as empty text; text is only selected when editing is enabled, matching
     * setTextEditEnable.
     */
    public void setDisplayText(String str) {
        if (str == null)
            str = "";
        mEditText.setText(str);
        if (str.length() > 0 && mEditText.isEnabled())
            mEditText.selectAll();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setEditTextFont(Typeface fontType) {
        // A null typeface is ignored and the current font kept.
        if (null != fontType && mEditText != null) {
            mEditText.setTypeface(fontType);
            Log.e("TMultiTextInputView", "TMultiTextInputView font is " + fontType.toString());
        }
    }

    /**
     * The counter label shows the limit after a slash, e.g. 20 gives /20.
     */
    public void setMaxLength(int max) {
        maxLength = max;
        maxTextView.setText("/" + maxLength);
    }

    /**
     * isWithMaxLimite 为 true 时显示字数并隐藏占位区，false 时相反
     */
    public void setTextInputViewWithMaxLimite(boolean isWithMaxLimite) {
        this.isWithMaxLimite = isWithMaxLimite;
        if (isWithMaxLimite) {
            curTextView.setVisibility(View.VISIBLE);
            maxTextView.setVisibility(View.VISIBLE);
        } else {
            curTextView.setVisibility(View.GONE);
            maxTextView.setVisibility(View.GONE);
        }

        if (isWithMaxLimite) {
            spaceLayout.setVisibility(View.GONE);
        } else {
            spaceLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showEditState(boolean show) {

        if (show) {
            editContainer.setVisibility(View.VISIBLE);

        } else {
            editContainer.setVisibility(View.GONE);
        }

    }

    /**
     * show font list
     */
    public void showFontListView(FontInfo fontInfo) {
        // With no keyboard height known (curKeyHeight 0) the list gets 250 dp; otherwise it gets
        // the keyboard's last height, e.g. 880 px after an 880 px keyboard, so switching from
        // keyboard to fonts keeps the bar where it was.
        mFontListView.setVisibility(View.VISIBLE);
        int curK = curKeyHeight;
        if (curKeyHeight <= 0) {
            curK = AppUtils.dpToPx(ObroRaApplication.appContext, 250.0F);
        }

        relayoutTextEditorBar(curK);
        mFontListView.setFontSelected(fontInfo);

        // Switching state hides the keyboard; because mEditState is now TextFont, that close
        // neither calls onFinished nor resets curKeyHeight.
        changeEditStateTo(EDITSTATE.TextFont);
        if (lisener != null) {
            lisener.onProgress(curK + editContainer.getHeight());
        }

    }

    /**
     * Only when mtempEditText actually takes focus is curKeyHeight reset and the keyboard
     * requested, so the next measured open counts as the first and triggers the focus switch to
     * mEditText.
     */
    public void showSoftKeyboard() {
        mFontListView.setVisibility(View.INVISIBLE);
        if (mtempEditText != null && mtempEditText.requestFocus()) {
            curKeyHeight = 0;
            final InputMethodManager inputManager = (InputMethodManager) ObroRaApplication.appContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mtempEditText,
                    InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftKeyborad() {
        try {
            final InputMethodManager inputManager = (InputMethodManager) ObroRaApplication.appContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Each EditText's window token is used separately: the temp one only while it is
            // focused, the main one whenever it is focusable.
            if (mtempEditText != null && mtempEditText.isFocused()) {
                inputManager.hideSoftInputFromWindow(
                        mtempEditText.getWindowToken(), 0);
            }
            if (mEditText != null && mEditText.isFocusable()) {
                inputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);

            }
        } catch (Exception ex) {
            // Any failure while hiding is printed and ignored.
            ex.printStackTrace();
        }
    }

    /**
     * These font-list calls are passed to FontTFontView and do nothing if it was not found.
     */
    public void setFontListSelected(FontInfo fontInfo) {
        if (mFontListView != null)
            mFontListView.setFontSelected(fontInfo);
    }

    public void refreshFontList() {
        if (mFontListView != null)
            mFontListView.refreshFontList();
    }

    public void setLastSelectedFont(FontInfo fontInfo) {
        if (mFontListView != null)
            mFontListView.setLastSelectedFont(fontInfo);
    }

    public void setLastFontSelected() {
        if (mFontListView != null)
            mFontListView.setLastFontSelected();
    }

    /**
     * TextEdit: keyboard shown for typing; TextFont: font list shown where the keyboard was.
     */
    public enum EDITSTATE {
        TextEdit, TextFont
    }

}
