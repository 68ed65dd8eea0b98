/*
 * Panel listing bubbles of one type, switched by a Full button and a Cutoff button. A type switch
 * selects the clicked button, records the type and reloads the list from the BubbleDataManager
 * singleton through setListItems, which creates the adapter once and afterwards only swaps its
 * items. Cell clicks arrive through BubbleCellDelegate and are forwarded to the callback with the
 * current render and action tag.
 */
package com.valberex.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.valberex.lib.BUBBLE_TAG;
import com.valberex.lib.BUBBLE_TYPE;
import com.valberex.lib.model.TBubbleListViewAdapter;

import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.BubbleTextRender;
import unnamed.BubbleCellDelegate;
import unnamed.BubbleItem;
import unnamed.ListImageWorker;
import unnamed.BubbleDataManager;
import unnamed.FullTypeClickListener;
import unnamed.CutoffTypeClickListener;
import unnamed.BubbleCallback;

public class TBubbleListView extends FrameLayout implements BubbleCellDelegate {
    private String TAG = "TBubbleListView";

    private ListImageWorker listImageWorker;

    public ListView listView;

    private TBubbleListViewAdapter gridAdapter;
    public ImageView btnFull;
    public ImageView btnCutoff;

    /**
     * Starts as full, matching btnFull being selected in init.
     */
    private BUBBLE_TYPE selectedType = BUBBLE_TYPE.BUBBLE_FULL;
    /**
     * Sent with each item click; defaults to BUBBLE_TAG_ADD until setBubbleTAG changes it.
     */
    private BUBBLE_TAG actionTag = BUBBLE_TAG.BUBBLE_TAG_ADD;
    private BubbleCallback mCallBack;

    private BubbleTextRender bubbleTextRender = null;


    public void setDelegate(BubbleCallback delegate) {
        this.mCallBack = delegate;
    }

    public void setBubbleTAG(BUBBLE_TAG tag) {
        this.actionTag = tag;
    }

    public void setBubbleTextRender(BubbleTextRender render) {
        this.bubbleTextRender = render;
    }


    public TBubbleListView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.bubble_list_view, this);

        listView = (ListView) findViewById(R.id.gridview);

        init();
    }

    public TBubbleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.bubble_list_view, this);

        init();
    }

    public TBubbleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(getContext(), R.layout.bubble_list_view, this);

        init();
    }

    private void init() {
        listView = (ListView) findViewById(R.id.gridview);

        btnFull = (ImageView) findViewById(R.id.btn_Full);
        btnCutoff = (ImageView) findViewById(R.id.btn_Cutoff);

        btnFull.setSelected(true);

        btnFull.setOnClickListener(new FullTypeClickListener(this));
        btnCutoff.setOnClickListener(new CutoffTypeClickListener(this));
    }

    /**
     * The worker is read only when the adapter is first created, so it must be set before the
     * first setListItems call to reach the adapter.
     */
    public void setImageWorker(ListImageWorker worker) {
        listImageWorker = worker;
    }

    public void typeButttonsClicked(ImageView btn) {
        // Clicking the button that is already selected does nothing, so no reload happens.
        if (!btn.isSelected()) {
            btnFull.setSelected(false);
            btnCutoff.setSelected(false);

            btn.setSelected(true);

            if (btn == btnFull) {
                selectedType = BUBBLE_TYPE.BUBBLE_FULL;
            } else if (btn == btnCutoff) {
                selectedType = BUBBLE_TYPE.BUBBLE_CUTOFF;
            }

            //Load data.
            reloadDataByBubbleType(selectedType);
        }
    }

    public void reloadDataByBubbleType(BUBBLE_TYPE type) {
        ArrayList<BubbleItem> itemList = BubbleDataManager.getInstance().getItems(type);
        setListItems(itemList);
    }

    public void setListItems(ArrayList<BubbleItem> items) {
        // The first call builds the adapter with the current worker and this view and attaches it
        // to the list; later calls only replace its items.
        if (gridAdapter == null) {
            gridAdapter = new TBubbleListViewAdapter(getContext(), items, listImageWorker, this);
            listView.setAdapter(gridAdapter);
        } else {
            gridAdapter.setItemList(items);
        }
    }

    @Override
    public void BubbleItemViewClicked(View view, BubbleItem item) {
        // Clicks with no item or no callback are ignored.
        if (item != null && mCallBack != null) {
            mCallBack.bubbleItemViewClicked(bubbleTextRender, item, actionTag);
        }
    }
}
