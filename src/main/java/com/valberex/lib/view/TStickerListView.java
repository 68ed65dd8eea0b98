/*
 * A FrameLayout listing bubble or sticker items of one BUBBLE_TYPE, loaded from the
 * BubbleDataManager singleton into an adapter created on first use. It acts as that adapter's cell
 * delegate. A clicked item is passed to the callback together with the current text render and
 * action tag, and since both can be set at any time, the values in place at click time are the
 * ones sent. The defaults are BUBBLE_TAG_ADD and no render.
 */
package com.valberex.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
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
import unnamed.BubbleCallback;

public class TStickerListView extends FrameLayout implements BubbleCellDelegate {
	 
	private String TAG = "TBubbleListView" ;
    
    private BubbleCallback mCallBack ;
    public ListView listView ; 
    
    private TBubbleListViewAdapter gridAdapter ;
    private ListImageWorker listImageWorker ; 
    
    private BUBBLE_TYPE selectedType ;
    /**
     * Sent with every item click; it starts as BUBBLE_TAG_ADD and setBubbleTAG replaces it.
     */
    private BUBBLE_TAG actionTag ;
    /**
     * Null by default and passed to the callback as it is.
     */
    private BubbleTextRender bubbleTextRender ;
    
    public TStickerListView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.sticker_list_view, this);
        listView=(ListView) findViewById(R.id.gridview); 
        selectedType = BUBBLE_TYPE.BUBBLE_STICKER_TEXT ;
        actionTag = BUBBLE_TAG.BUBBLE_TAG_ADD ;
        bubbleTextRender = null ;
        init();
    }

    public TStickerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.sticker_list_view, this);
        selectedType = BUBBLE_TYPE.BUBBLE_STICKER_TEXT ;
        actionTag = BUBBLE_TAG.BUBBLE_TAG_ADD ;
        bubbleTextRender = null ;
        init();
    }

    public TStickerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(getContext(), R.layout.sticker_list_view, this);
        selectedType = BUBBLE_TYPE.BUBBLE_STICKER_TEXT ;
        actionTag = BUBBLE_TAG.BUBBLE_TAG_ADD ;
        bubbleTextRender = null ;
        init();
    }
    
    public void setDelegate( BubbleCallback mCallBack ){
        this.mCallBack = mCallBack ;
    }
    
    public void setBubbleTAG( BUBBLE_TAG tag ){
        actionTag = tag ;
    }
    
    public void setBubbleTextRender(BubbleTextRender render ){
        bubbleTextRender = render ;
    }
    
    /**
     * Must follow inflating, because the list view is one of the inflated children.
     */
    private void init(){
        listView=(ListView) findViewById(R.id.gridview); 
    }
    
    public void setImageWorker( ListImageWorker worker ){
        this.listImageWorker = worker ;
    }
    
    /**
     * The items shown depend only on the type passed here; no constructor loads items by itself.
     */
    public void reloadDataByBubbleType(BUBBLE_TYPE type){
        ArrayList<BubbleItem> items = BubbleDataManager.instance().getItemsByType(type);
        setListItems(items);
    }
    
    
 
    /**
     * The first call creates the adapter with the current image worker and this view as cell
     * delegate. Later calls only replace the items, so setImageWorker must come first.
     */
    public void setListItems( ArrayList<BubbleItem> items ){
        if( gridAdapter == null ){
            gridAdapter = new TBubbleListViewAdapter( getContext(), items, listImageWorker, this );
            listView.setAdapter(gridAdapter);
        }
        else {
            gridAdapter.setItemList(items) ;
        }
    }

    @Override
    public void BubbleItemViewClicked(View sender, BubbleItem item) {
        // A click is dropped when the item is null or no callback is set; nothing is kept for a
        // later delivery.
        if( item != null && mCallBack != null ){
            mCallBack.bubbleItemViewClicked(bubbleTextRender, item, actionTag) ;
        }
    }



    
}
