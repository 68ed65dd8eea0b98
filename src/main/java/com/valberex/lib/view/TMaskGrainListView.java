/*
 * Shows mask-grain models for one of five type tabs and handles a pick. A tab click moves the
 * selected state, records the type and reloads the models from the TMaskGrainManager singleton
 * into an adapter created on first use. When a cell reports a click, a downloaded model goes
 * straight to the callback. Otherwise this view registers as the manager's download listener and
 * requests a download, showing a progress dialog meanwhile and forwarding the model if it ends up
 * downloaded. setImageWorker must come before the first setListItems, because the adapter receives
 * the worker only when it is created.
 */
package com.valberex.lib.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valberex.lib.MASKGRAIN_TYPE;
import com.valberex.lib.model.TMaskGrainListViewAdapter;
import com.valberex.lib.model.TMaskGrainManager;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.ListImageWorker;
import unnamed.MaskGrainModel;
import unnamed.MaskGrainCellDelegate;
import unnamed.MaskGrainDownloadListener;
import unnamed.MaskGrainType1ClickListener;
import unnamed.MaskGrainType2ClickListener;
import unnamed.MaskGrainType3ClickListener;
import unnamed.MaskGrainType4ClickListener;
import unnamed.MaskGrainType5ClickListener;
import unnamed.MaskGrainCallback;

public class TMaskGrainListView extends FrameLayout implements MaskGrainCellDelegate, MaskGrainDownloadListener {
	 
	private String TAG = "TMaskGrainListView";
    
    private MaskGrainCallback mCallBack ;
    /**
     * Assigned in init for every constructor; the single-argument constructor also assigns it
     * before init.
     */
    public ListView listView ; 

    public TextView btnType1;
    public TextView btnType2;
    public TextView btnType3;
    public TextView btnType4;
    public TextView btnType5;
    
    private TMaskGrainListViewAdapter gridAdapter ;
    /**
     * The dialog currently on screen, or null once hideDialog has dismissed it.
     */
    private ProgressDialog processDlg;
    private ListImageWorker listImageWorker ; 
    /**
     * Starts as MASKGRAIN_RADIAL to match the pre-selected first tab; no constructor loads items,
     * so the list stays empty until reloadDataByType or setListItems is called.
     */
    private MASKGRAIN_TYPE selectedType ;
    
    public TMaskGrainListView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.maskgrain_list_view, this);
        listView=(ListView) findViewById(R.id.gridview); 
        selectedType = MASKGRAIN_TYPE.MASKGRAIN_RADIAL ;
        init();
    }

    public TMaskGrainListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(getContext(), R.layout.maskgrain_list_view, this);
        selectedType = MASKGRAIN_TYPE.MASKGRAIN_RADIAL ;
        init();
    }

    public TMaskGrainListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.maskgrain_list_view, this);
        selectedType = MASKGRAIN_TYPE.MASKGRAIN_RADIAL ;
        init();
    }
    
    public void setDelegate( MaskGrainCallback mCallBack ){
        this.mCallBack = mCallBack ;
    }
    
    /**
     * Must follow inflating, since the buttons are looked up among the inflated children.
     */
    private void init(){
        listView=(ListView) findViewById(R.id.gridview); 
        
        btnType1 = (TextView)findViewById(R.id.txt_type1);
        btnType2 = (TextView)findViewById(R.id.txt_type2);
        btnType3 = (TextView)findViewById(R.id.txt_type3);
        btnType4 = (TextView)findViewById(R.id.txt_type4);
        btnType5 = (TextView)findViewById(R.id.txt_type5);
        
        // Marks the first tab selected so the tab state agrees with the initial MASKGRAIN_RADIAL
        // type.
        btnType1.setSelected(true);
        
        btnType1.setOnClickListener(new MaskGrainType1ClickListener(this));
        btnType2.setOnClickListener(new MaskGrainType2ClickListener(this));
        btnType3.setOnClickListener(new MaskGrainType3ClickListener(this));
        btnType4.setOnClickListener(new MaskGrainType4ClickListener(this));
        btnType5.setOnClickListener(new MaskGrainType5ClickListener(this));
        
    }
    
    
    public void setImageWorker( ListImageWorker worker ){
        this.listImageWorker = worker ;
    }
    
    public void typeButttonsClicked( TextView sender ){
        // Clicking the tab that is already selected does nothing, which avoids a needless reload.
        if( sender.isSelected() ) return ;
        
        // Clears every tab and then selects the sender, so exactly one tab stays selected.
        btnType1.setSelected(false);
        btnType2.setSelected(false);
        btnType3.setSelected(false);
        btnType4.setSelected(false);
        btnType5.setSelected(false);
        sender.setSelected(true);
        
        
        if( sender == btnType1 ){
            setSelectedType(MASKGRAIN_TYPE.MASKGRAIN_RADIAL ) ;
        }
        else if(  sender == btnType2){
            setSelectedType(MASKGRAIN_TYPE.MASKGRAIN_PATTERN) ;
        }
        else if( sender == btnType3 ){
            setSelectedType(MASKGRAIN_TYPE.MASKGRAIN_CIRCLES) ;
        }
        else if( sender == btnType4 ){
            setSelectedType(MASKGRAIN_TYPE.MASKGRAIN_GRADIENT) ;
        }
        else if( sender == btnType5 ){
            setSelectedType(MASKGRAIN_TYPE.MASKGRAIN_LINE) ;
        }
        
        // A sender that matches none of the five tabs leaves selectedType unchanged, and that type
        // is reloaded.
        reloadDataByType(selectedType);
    }
    
    /**
     * Fetches the models for the given type from the shared manager; for example, the fourth tab
     * gives the MASKGRAIN_GRADIENT models.
     */
    public void reloadDataByType(MASKGRAIN_TYPE type){
        ArrayList<MaskGrainModel> list = TMaskGrainManager.instance().getModelsByType(type);
        TMaskGrainManager.instance().getModelsByType(type) ;
        setListItems(list);
    }
    
    
    
 
    /**
     * The first call creates the adapter with the current image worker and this view as cell
     * delegate. Later calls only swap the item list, so a worker set after that first call is not
     * used.
     */
    public void setListItems( ArrayList<MaskGrainModel> items ){
        if( gridAdapter == null ){
            gridAdapter = new TMaskGrainListViewAdapter( getContext(), items, listImageWorker, this );
            listView.setAdapter(gridAdapter);
        }
        else {
            gridAdapter.setItemList(items) ;
        }
    }
    
    
    ///maskgrain cell delegate
    @Override
    public void MaskGrainItemViewClicked(View sender, MaskGrainModel model) {
        // A null model is ignored. Without a callback, even a downloaded model takes the download
        // branch.
        if( model != null ){
            if( mCallBack != null && model.isDownloaded == true ){
                mCallBack.MaskGrainItemViewClicked(model) ;
            }
            else {
                TMaskGrainManager manager = getMaskGrainManager() ;
                // Registers this view on the shared manager before the request, so the start,
                // finish and fail events come back here.
                manager.setMaskGrainDeletegate(this) ;
                manager.requestDownloadMaskModel(model);
            }
        }
    }
    
    private void setSelectedType( MASKGRAIN_TYPE type ){
        selectedType = type ;
    }
    
    private TMaskGrainManager getMaskGrainManager(){
        return TMaskGrainManager.instance() ;
    }
    
    ///MaskGrainDownloadListener methods
    @Override
    public void MaskGrainImageDownloadStart( MaskGrainModel maskgrainModel )  {
        Log.v(TAG, TAG + "MaskGrainImageDownloadStart");
        showDialog( getContext().getResources().getString(R.string.downloading) ) ;
    }

    /**
     * Progress values are ignored; the dialog only shows the downloading text.
     */
    public void MaskGrainImageDownloadProgress( MaskGrainModel maskgrainModel,  float progress)  {
        
    }
    
    @Override
    public void MaskGrainImageDownloadFinished(MaskGrainModel model)  {
        
        // Closes the dialog first, forwards the model only if it is now marked downloaded, then
        // refreshes the adapter so the cells read the models again.
        hideDialog();
        
        if( mCallBack != null && model.isDownloaded == true) {
            mCallBack.MaskGrainItemViewClicked(model);
        }
        if( gridAdapter != null ){
            gridAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void MaskGrainImageDownloadFail( MaskGrainModel maskgrainModel) {
        // A failed download only closes the dialog; the callback is not called.
        hideDialog();
    }
    
    
    protected void showDialog(String msg) {
        // Opens a new dialog only when none is showing, so repeated start events do not stack
        // dialogs; any exception from showing is logged to Crashlytics and not thrown.
        if (processDlg == null || (processDlg!=null && !processDlg.isShowing())) {
            try {
                processDlg = ProgressDialog.show(getContext(), "", msg);
            }catch(Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    protected void hideDialog() {
        // Clears the reference only after a successful dismiss; if dismiss throws, the old dialog
        // stays referenced.
        if (processDlg != null && processDlg.isShowing()) {
            try {
                processDlg.dismiss();
                processDlg = null;
            }catch(Exception e){
                Crashlytics.logException(e);
            }
        }
    }


    
    
    
}
