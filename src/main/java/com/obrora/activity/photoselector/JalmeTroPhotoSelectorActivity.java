/*
 * Configures the shared photo picker for a selection of up to 12 photos that feeds
 * JalmeTroActivity. onCreate restyles the back and next buttons through layout listeners, then
 * sets the title, limit, select mode 1 and limit hint. It also shows an ad banner unless ads are
 * disabled. Selecting or removing a photo rebuilds the title from the current size of
 * getSelectedUris. When selection finishes with enough photos, the URIs go to JalmeTroActivity as
 * strings, and onStart and onStop bracket an analytics session and app-state checks.
 */
package com.obrora.activity.photoselector;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.brinedor.ad.ApplicationState;
import com.brinedor.ad.FotoAdFactory;
import com.brinedor.photoselector.activity.CommonActionBarView;
import com.brinedor.photoselector.activity.PhotoSelectorActivity;
import com.jalmetro.activity.compose.JalmeTroActivity;
import com.obrora.application.ObroRaApplication;

import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.JalmeTroBackBtnLayoutListener;
import unnamed.JalmeTroNextBtnLayoutListener;
import unnamed.DisplayUtil;
import unnamed.PhotoItem;

/**
 * Photo picker for JalmeTroActivity, allowing up to 12 photos in select mode 1.
 */
public class JalmeTroPhotoSelectorActivity extends PhotoSelectorActivity
{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The subclass never sets its own content view, so the views looked up below come from the
		// base class onCreate, which must run first.
		super.onCreate(savedInstanceState);
		
		Button backBtn = (Button)findViewById(R.id.back_btn);
		
		CommonActionBarView actionBar = (CommonActionBarView)findViewById(R.id.actionBarView);
		if (actionBar != null)
		{
			actionBar.setActionBarTitle("");
		}
		
		RelativeLayout navibar = (RelativeLayout)findViewById(R.id.navibar);
		
		ViewTreeObserver vto = backBtn.getViewTreeObserver();
		
		// The listener gets the activity and the button so it can adjust the button after a layout
		// pass has measured it.
		vto.addOnGlobalLayoutListener(new JalmeTroBackBtnLayoutListener(this, backBtn));
		
		// The next button is searched inside the photo_fragment view, not across the whole
		// activity.
		Button photoFragmentNextBtn = (Button)findViewById(R.id.photo_fragment).findViewById(R.id.next_btn);
		photoFragmentNextBtn.setBackgroundResource(R.drawable.next_blue_btn);
		photoFragmentNextBtn.getViewTreeObserver().addOnGlobalLayoutListener(new JalmeTroNextBtnLayoutListener(this, photoFragmentNextBtn));
		
		
        navibar.setBackgroundColor(getResources().getColor(R.color.solid_white));
        
        // Every "9" in the select_photos text becomes 12; with 3 photos chosen the title is that
        // text followed by "(3)".
        final String title1 = getResources()
				.getString(R.string.select_photos)
				.replace("9", String.valueOf(12));
        
        setTitleText(title1 + "(" + Integer.toString(getSelectedUris().size()) + ")");
        // The limit of 12 matches the number written into the title and the hint.
        setMaxSelectCount(12);
        setSelectMode(1);
        
        // The hint text has its "N" replaced with the same limit of 12.
        final String title = getResources()
				.getString(R.string.photo_selected_Max)
				.replace("N", String.valueOf(12));
        
        setMaxSelectHint(title);
        
        showAdBanner();
	}

	private void showAdBanner() {
		
		
		// The container is shown and filled by FotoAdFactory only when ads are not disabled;
		// otherwise it keeps its layout visibility.
		if (!DisplayUtil.isAdDisabled(this)) {
			RelativeLayout bannerContainerLayout = (RelativeLayout)findViewById(R.id.bannerContainerID);
			bannerContainerLayout.setVisibility(View.VISIBLE);
			FotoAdFactory.createAdBanner(this, bannerContainerLayout);
		}
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
	}
	
	@Override
	protected void onStart() {
		
		super.onStart();
		
		// Starts the analytics session that onEndSession in onStop closes.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		
		ApplicationState.checkAppStateAfterOnStart(this);
	}
	
	@Override
	public void onStop() {
		
		super.onStop();
		
		FlurryAgent.onEndSession(this);
		
		ApplicationState.checkAppStateAfterOnStop(this);
	}
	

	@Override
	public void onSelectionFinished()
	{
		// If fewer photos than getRequiredCount are selected, only a toast appears and the picker
		// stays open; for example 0 selected against a required 1 shows photo_selected_zero.
		super.onSelectionFinished();
		
		// check the number of photos selected
		
		if (selectedPhotos.size() < getRequiredCount())
		{
    		Toast toast = Toast.makeText ( this, getResources().getString(R.string.photo_selected_zero), Toast.LENGTH_SHORT );
    		toast.show();
		}
		else
		{

		    ArrayList<Uri> selectedUris = getSelectedUris();
		    
		    Intent jalmeTroCompose = new Intent(this, JalmeTroActivity.class);
		    
		    // The URIs are turned into strings because the extra carries an ArrayList of String;
		    // capacity matches the selection size.
		    ArrayList<String> selectedUriStrings = new ArrayList<String>(selectedUris.size());
		    
		    for (int i = 0; i < selectedUris.size(); i ++) {
		    	
		    	selectedUriStrings.add(selectedUris.get(i).toString());
		    }
		    
		    // JalmeTroActivity receives the list under the SelectedImageUriStrings key.
		    jalmeTroCompose.putStringArrayListExtra("SelectedImageUriStrings", selectedUriStrings);
		    
		    startActivity(jalmeTroCompose);
		    
		    // Under low memory the selector closes itself once the composer is started; otherwise
		    // it stays on the back stack beneath JalmeTroActivity.
		    if (ObroRaApplication.isLowMemory()) {
		    	finish();
		    }
		}
	}
	
	@Override
	public void  onPhotoSelected(String decname, PhotoItem photoitem)
	{
	    super.onPhotoSelected(decname, photoitem);
	    
	    final String title1 = getResources()
				.getString(R.string.select_photos)
				.replace("9", String.valueOf(12));
	    
	    // The count is read after super has recorded the new photo, so it already includes it.
	    setTitleText(title1 + "(" + Integer.toString(getSelectedUris().size()) + ")");
	}

	@Override
	public void onPhotoRemoved(Object i)
	{
	    // The argument is treated as an Integer position in selectedPhotos, and super is not
	    // called here.
	    int selectIndex = ((Integer) i).intValue();
	    
	    if (selectIndex < selectedPhotos.size())
	    {
	    	// Removes by position because selectIndex is an int; an index at or beyond the size
	    	// only logs and leaves the list and title unchanged.
	    	selectedPhotos.remove(selectIndex);		
            final String title1 = getResources()
    				.getString(R.string.select_photos)
    				.replace("9", String.valueOf(12));
            
            setTitleText(title1 + "(" + Integer.toString(getSelectedUris().size()) + ")");
	    }
	    else
	    {
	        Log.v("photo selected ", "delete failed");
	    }
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
	    // Only base state is saved; the fixed limit and title are rebuilt in onCreate.
	    super.onSaveInstanceState(outState);
	}
	
	@Override
	public void nextBtnClicked(View v) //called when next button clicked
	{
		super.nextBtnClicked(v);
	}
}
