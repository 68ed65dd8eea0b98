/*
 * Configures the shared photo picker for a link layout that needs a given number of photos.
 * onCreate reads a layout resource id and an image count from saved state, or else from the
 * launching intent. On low memory or below API 14 it forces the count to 6, and it uses the count
 * as selection limit, title and hint with select mode 2. Selection and removal rebuild the title
 * with the live count. When enough photos are chosen, their URI strings and the resource id go to
 * LinkComposeActivity, and onSaveInstanceState stores both fields for recreation.
 */
package com.obrora.activity.photoselector;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brinedor.ad.ApplicationState;
import com.brinedor.photoselector.activity.CommonActionBarView;
import com.brinedor.photoselector.activity.PhotoSelectorActivity;
import com.obrora.activity.link.LinkComposeActivity;
import com.obrora.application.ObroRaApplication;

import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.LinkBackBtnLayoutListener;
import unnamed.LinkNextBtnLayoutListener;
import unnamed.PhotoItem;

public class LinkPhotoSelectorActivity extends PhotoSelectorActivity
{
	/**
	 * Resource id forwarded unchanged to LinkComposeActivity; 18 when the intent lacks the extra.
	 */
	private int composeInfoResId = 0;
	
	/**
	 * Selection limit and number shown in the title; the initial 1 is always overwritten in
	 * onCreate.
	 */
	private int imageCount = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Button backBtn = (Button)findViewById(R.id.back_btn);
		
		CommonActionBarView actionBar = (CommonActionBarView)findViewById(R.id.actionBarView);
		if (actionBar != null)
		{
			actionBar.setActionBarTitle("");
		}
		
		RelativeLayout navibar = (RelativeLayout)findViewById(R.id.navibar);
		
		ViewTreeObserver vto = backBtn.getViewTreeObserver();
		
		vto.addOnGlobalLayoutListener(new LinkBackBtnLayoutListener(this, backBtn));
		
		Button photoFragmentNextBtn = (Button)findViewById(R.id.photo_fragment).findViewById(R.id.next_btn);
		photoFragmentNextBtn.setBackgroundResource(R.drawable.next_blue_btn);
		photoFragmentNextBtn.getViewTreeObserver().addOnGlobalLayoutListener(new LinkNextBtnLayoutListener(this, photoFragmentNextBtn));
		
		
        navibar.setBackgroundColor(getResources().getColor(R.color.solid_white));
        
        // Reset to 0 so that with no saved state and a null intent the count stays 0 unless the
        // override below applies.
        imageCount = 0;
		
		// Saved state wins over the intent, so a recreated activity keeps the values written in
		// onSaveInstanceState.
		if (savedInstanceState != null)
		{
			composeInfoResId = savedInstanceState.getInt("SelectedComposeInfoResId");
			imageCount = savedInstanceState.getInt("SelectedComposeInfoImageCount");
		}
		else
		{
			Intent intent = getIntent();
    		
    		if (intent != null)
    		{
    			// Defaults are 18 for the resource id and 4 for the count when the extras are
    			// absent.
    			composeInfoResId = intent.getIntExtra("SelectedComposeInfoResId", 18);
    			imageCount = intent.getIntExtra("SelectedComposeInfoImageCount", 4);
    		}
		}
			
			// This runs after both sources, so any saved or passed count is replaced; for example
			// an intent asking for 4 on a low-memory device gives a limit of 6.
			if (ObroRaApplication.isLowMemory() || Build.VERSION.SDK_INT < 14)
				imageCount = 6;
			
			// The count is formatted into the text, and for a count of 1 "photos" becomes "photo".
			String title = String.format(getResources().getString(R.string.select_link_photos), imageCount);

			if (imageCount == 1)
			    title = title.replace("photos", "photo");
	        
	        setTitleText(title);
	        setMaxSelectCount(imageCount);
	        setSelectMode(2);
	        // The hint is built the same way as the title, without the selection count.
	        title = String.format(getResources().getString(R.string.select_link_photos), imageCount);

			if (imageCount == 1)
			    title = title.replace("photos", "photo");
	        setMaxSelectHint(title);
        
	}
    
	@Override
	protected void onStart() {
		
		super.onStart();
		
		ApplicationState.checkAppStateAfterOnStart(this);
	}
	
	@Override
	public void onStop() {
		
		super.onStop();
		
		ApplicationState.checkAppStateAfterOnStop(this);
	}
    

	@Override
	public void onSelectionFinished()
	{
		super.onSelectionFinished();
		
		// check the number of photos selected
		
		if (selectedPhotos.size() < getRequiredCount())
		{
    		// The toast uses the formatted text with imageCount but without the singular
    		// replacement.
    		Toast toast = Toast.makeText ( this, String.format(getResources().getString(R.string.select_link_photos), imageCount), Toast.LENGTH_SHORT );
    		toast.show();
		}
		else
		{

		    ArrayList<Uri> selectedUris = getSelectedUris();
		    
    		Intent linkComposeActivity = new Intent(this, LinkComposeActivity.class);
		    
		   
		    // Capacity is imageCount, but the loop adds every selected URI and the list grows as
		    // needed.
		    ArrayList<String> selectedUriStrings = new ArrayList<String>(imageCount);
		    
		    for (int i = 0; i < selectedUris.size(); i ++) {
		    	
		    	selectedUriStrings.add(selectedUris.get(i).toString());
		    }
		    
		    linkComposeActivity.putStringArrayListExtra("SelectedImageUriStrings", selectedUriStrings);
		    
    		// The resource id travels with the URI list so the composer gets the same value this
    		// picker received.
    		linkComposeActivity.putExtra("SelectedComposeInfoResId", composeInfoResId);
		    
		    startActivity(linkComposeActivity);
		}
	}
	
	@Override
	public void  onPhotoSelected(String decname, PhotoItem photoitem)
	{
	    super.onPhotoSelected(decname, photoitem);
	    String title = String.format(getResources().getString(R.string.select_link_photos), imageCount);

		if (imageCount == 1)
		    title = title.replace("photos", "photo");
	    
	    // The count is read after super has recorded the new photo.
	    setTitleText(title + "(" + Integer.toString(getSelectedUris().size()) + ")");
	}

	@Override
	public void onPhotoRemoved(Object i)
	{
	    // The argument is treated as an Integer position in selectedPhotos, and super is not
	    // called here.
	    int selectIndex = ((Integer) i).intValue();
	    
	    
	    if (selectIndex < selectedPhotos.size())
	    {
	    		// Removes by position; an index at or beyond the size only logs, leaving the title
	    		// as it was.
	    		selectedPhotos.remove(selectIndex);		
	    		
			    String title = String.format(getResources().getString(R.string.select_link_photos), imageCount);

				if (imageCount == 1)
				    title = title.replace("photos", "photo");
			    
			    setTitleText(title + "(" + Integer.toString(getSelectedUris().size()) + ")");
	    }
	    else
	    {
	        Log.v("photo selected ", "delete failed");
	    }
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
	    super.onSaveInstanceState(outState);
	    
	    // Keys match those read in onCreate, so recreation restores both values and skips the
	    // intent.
	    outState.putInt("SelectedComposeInfoResId", composeInfoResId);
	    outState.putInt("SelectedComposeInfoImageCount", imageCount);
	}
	
	@Override
	public void nextBtnClicked(View v) //called when next button clicked
	{
		super.nextBtnClicked(v);
	}
}
