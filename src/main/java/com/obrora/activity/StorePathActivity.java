/*
 * Screen that shows the current save directory reported by BitmapFileSaver and a button whose
 * clicks go to StorePathClickListener. The action bar hides its save button and calls
 * onBackTopLayer to close the screen. The path text is refreshed in onResume, so a directory
 * changed elsewhere appears on return.
 */
package com.obrora.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrora.setting.BackPathActionBarView;

import java.util.Locale;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.StorePathClickListener;
import unnamed.BitmapFileSaver;
import unnamed.BackPathListener;

public class StorePathActivity extends FullscreenActivity implements BackPathListener {

	TextView labelText = null;
	TextView pathText = null;
	FrameLayout storePathButton = null;

	TextView setPathText = null;
	TextView hintText = null;


	BackPathActionBarView actionBar;
	
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);   
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        setContentView(R.layout.store_path_main);
        initViews();

    }
    
    public void initViews()
    {
    	labelText = (TextView)findViewById(R.id.label);
    	pathText = (TextView)findViewById(R.id.absolute_path_name);
    	
    	storePathButton = (FrameLayout)findViewById(R.id.store_path_btn);
        
        setPathText = (TextView)findViewById(R.id.set_store_path_tv);
        hintText = (TextView)findViewById(R.id.hint_details);
        
        actionBar = (BackPathActionBarView)findViewById(R.id.actionBarView);
        actionBar.saveButtomIsShow(false);
        actionBar.setBackTopLayerListener(this);
        
        pathText.setText(BitmapFileSaver.getSavePath());
        
        // Only the language code is compared, so every Chinese variant keeps the layout sizes and
        // all other languages get larger text.
        if( Locale.getDefault().getLanguage().compareTo("zh") != 0 ){
            labelText.setTextSize(18);
            setPathText.setTextSize(22);
            hintText.setTextSize(18);
            pathText.setTextSize(20);
        }
        
        storePathButton.setOnClickListener(new StorePathClickListener(this));
    }

	/**
	 * Left empty because initViews hides the save button.
	 */
	@Override
	public void onSaveButtonClick() {
		
	}

	@Override
	public void onBackTopLayer() {
		finish();
		
	}
	
    @Override
    public void onResume() {
		super.onResume();
		// Re-reads the path because it may have changed while another screen was on top.
		pathText.setText(BitmapFileSaver.getSavePath());
    }
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event){  
        // Back closes the screen directly and returns false, so the event is not passed on to the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
        	finish();
            return false;
        }  
          
        return super.onKeyDown(keyCode, event);  
    }  
}
