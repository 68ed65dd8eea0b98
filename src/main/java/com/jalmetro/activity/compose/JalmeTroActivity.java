/*
 * Runs the compose screen. onCreate restores the selected image URIs and compose resource id from
 * saved state, or else from the launching intent, and then puts a fresh JalmeTroFragement into the
 * container. The fragment side reads these values back through getImagePaths, getCollageInfo and
 * getCollageManager. Bitmaps handed in through setBitmaps are recycled in onDestroy. From onStart
 * to onStop the activity reads the last known GPS and network fixes into
 * ObroRaApplication.sharedState, and it does this only while ObroRaApplication.appFlag is false.
 * onStop removes the listener that requestLastKnownLocation may have registered.
 */
package com.jalmetro.activity.compose;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.jalmetro.activity.model.data.CollageInfo;
import com.jalmetro.activity.model.enums.THEME_TYPE;
import com.obrora.activity.FullscreenActivity;
import com.obrora.application.ObroRaApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AnalyticsManager;
import unnamed.CollageDataManager;
import unnamed.NoopLocationListener;

/**
 * Compose screen host. It restores the chosen image URIs and resource id, shows
 * JalmeTroFragement, owns the bitmaps recycled in onDestroy, and refreshes the shared
 * latitude/longitude while ObroRaApplication.appFlag is false.
 */
public class JalmeTroActivity extends FullscreenActivity  {

	private String logTag = "JalmeTroActivity";
	
	// 选择图片
	private ArrayList<String> selectedImageUriStrings = new ArrayList<String>(0);
	
	/**
	 * 选择的Compose资源ID
	 */
	private int selectedComposeInfoResId = 0;

	//保存bitmap
    private ArrayList<Bitmap> bitmaps = null;
		
    //等待栏
	private ProgressDialog progressDialog = null;

	private CollageDataManager collageManager;
	private CollageInfo collageInfo;
	
	/**
	 * Static, so one manager is shared by every instance and survives recreation; requestLocation
	 * fills it the first time it is needed.
	 */
	public static LocationManager locationManager;
	public static final LocationListener locationListener = new NoopLocationListener();

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);    
        // The no-title feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		setContentView(R.layout.jalmetro_compose_activity);
		
		Log.v(logTag, logTag + "onCreate");
			
		// Saved state takes priority so a recreated screen keeps the user's selection, and its
		// keys match onSaveInstanceState. If the intent has no extras, the id becomes 0 and the
		// list becomes null.
		if (savedInstanceState != null) {
			selectedImageUriStrings = savedInstanceState.getStringArrayList("SelectedImageUriStrings");
			selectedComposeInfoResId = savedInstanceState.getInt("SelectedComposeInfoResId");
		} 
		else {
			Intent intent = getIntent();
			if (intent != null) {
				selectedComposeInfoResId = intent.getIntExtra("SelectedComposeInfoResId", 0);				
				selectedImageUriStrings = intent.getStringArrayListExtra("SelectedImageUriStrings");
			}
		}
		
		// These are filled before the fragment is added, so its calls to the getters find them
		// already set.
		collageManager = getCollageManager();
		collageInfo = getCollageInfo();
		//replace to main page!
		JalmeTroFragement materialsFragment = new JalmeTroFragement();
		FragmentManager fragmentyManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentyManager.beginTransaction();
		fragmentTransaction.replace(R.id.materials_contrainer, materialsFragment);
		// Every onCreate, including one after recreation, puts a new fragment in the container;
		// committing with state loss allowed means the commit does not throw if state has already
		// been saved.
		fragmentTransaction.commitAllowingStateLoss();

	}

	@Override
	protected void onDestroy() {
		
        // Each bitmap that is non-null and not yet recycled is recycled before super.onDestroy,
        // and every entry is removed. The list passed to setBitmaps therefore ends up empty, which
        // matters to any other code that still holds it.
        if (bitmaps != null) {
       	 Iterator<Bitmap> iterator = bitmaps.iterator();
       	 while (iterator.hasNext()) {
       		 Bitmap bitmap = iterator.next();
       		 if (bitmap != null && !bitmap.isRecycled()) {
       			 Log.v(logTag, logTag + " onDestroy recycle bitmap");
                 bitmap.recycle();
       		 }
       	 
       		 iterator.remove();
       	 }
        }
		
		super.onDestroy();
	
		Log.v(logTag,logTag +  "onDestroy");
	}	
	@Override
	public void onStop() {
		super.onStop();
		
		Log.v(logTag,logTag +  " onStop");
		
		removeGpsListener();
	}
	@Override
	public void onStart() {
		super.onStart();
		
		Log.v(logTag,logTag +  " onStart");
		
		// Location is refreshed only when appFlag is false; onStop removes the listener in either
		// case.
		if(ObroRaApplication.appFlag == false)
			requestLocation();
	}	
	@Override
	public void onResume() {
		super.onResume();
		
		AnalyticsManager.getInstance().trackEvent(ObroRaApplication.appContext, "事件监听", "现代拼图", "onresume");
	}		
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putInt("SelectedComposeInfoResId", selectedComposeInfoResId);
		outState.putStringArrayList("SelectedImageUriStrings", selectedImageUriStrings);
	}	
	
	protected void showProgressDialog(String msg) {
	    	// A new dialog is created only if none is showing, and none is created while the
	    	// activity is finishing. Exceptions from show are logged and not rethrown.
	    	if (progressDialog == null || !progressDialog.isShowing()) {
	    		try {
	    			if (!isFinishing()) {
	    				progressDialog = ProgressDialog.show(this, "", msg);
	    			}
	    		} catch (Exception e) {
	    			Crashlytics.logException(e);
	    		}
	    	}
	}
	public void dismissProgressDialog() {
    	if (progressDialog != null && progressDialog.isShowing()) {
    		try {
    			progressDialog.dismiss();
    			// The field is cleared so the next showProgressDialog builds a new dialog.
    			progressDialog = null;
    		} catch (Exception e) {
    			Crashlytics.logException(e);
    		}
    	}
	}
	
	public CollageDataManager getCollageManager() {
		if (collageManager == null)
			collageManager = CollageDataManager.getInstance();
		return collageManager;
	}
	
	public CollageInfo getCollageInfo() {
		if (collageInfo == null) {
			collageInfo = new CollageInfo();
			// A lazily created info starts with the theme set to none.
			collageInfo.themeType = THEME_TYPE.THEME_NONE_TYPE;
		}
		return collageInfo;
	}
	
	/**
	 * Returns the list itself, not a copy. It can be null when the intent had no image extra.
	 */
	public List<String> getImagePaths() {
		return selectedImageUriStrings;
	}
	
	public void setBitmaps(ArrayList<Bitmap> bitmaps){
		// Only the old list's entries are dropped here; the old bitmaps are not recycled, and only
		// the new list is recycled in onDestroy.
		if(this.bitmaps != null)
			this.bitmaps.clear();
		this.bitmaps = bitmaps;
	}
	
	public ArrayList<Bitmap> getBitmaps(){
		return this.bitmaps;
	}
	
	public void finishActivity() {
		finish();
		// The transition has to be set right after finish to apply to this exit.
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		System.gc();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event finishes the screen; repeats from a held key go to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			finishActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		
		AnalyticsManager.getInstance().trackEvent(ObroRaApplication.appContext, "事件监听", "现代拼图", "onpause");
		
	}
	
	
	// ************* Location *****************************
    private void requestLocation(){
    	Log.v("ObroRaApplication","ObroRaApplication" + " : " + "requestLocation");
		if (locationManager == null)
		{
			locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		}
		// Updates are removed first, so each onStart starts from no registration.
		if(locationListener != null)
		locationManager.removeUpdates(locationListener);
		
		
		//如果用户打开了对定位的权利，我们此处获得对应的定位信息
		Location gpslocation = requestLastKnownLocation(LocationManager.GPS_PROVIDER);
		Location wifilocation = requestLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		//选择精度更好的定位信息，
		if(gpslocation != null && wifilocation != null)
		{
			Location location = chooseBetterLocation(gpslocation, wifilocation);
			ObroRaApplication.sharedState.setLatitude(location.getLatitude());
	   		ObroRaApplication.sharedState.setLongitude(location.getLongitude());
		}
		else if (gpslocation != null)
		{
			ObroRaApplication.sharedState.setLatitude(gpslocation.getLatitude());
	   		ObroRaApplication.sharedState.setLongitude(gpslocation.getLongitude());
		}
		else if (wifilocation != null)
		{
			ObroRaApplication.sharedState.setLatitude(wifilocation.getLatitude());
	   		ObroRaApplication.sharedState.setLongitude(wifilocation.getLongitude());
		}
	}
	
	public void removeGpsListener() {
    	if (locationManager == null || locationListener == null)
    		return;
    	
    	Log.v("ObroRaApplication","ObroRaApplication" + " : " + "removeGPSLisenter");
    	locationManager.removeUpdates(locationListener);
    }
    
	private Location requestLastKnownLocation(String locationProvider) {
		Location location = null;
		try {
			// A disabled provider returns null with nothing registered. For GPS, updates (every 10
			// s or 10 m) are registered only when there is no fix or the fix is older than three
			// days, which is 259,200,000 ms and still fits in an int. For network, updates are
			// registered whenever the provider is enabled.
			if (locationManager.isProviderEnabled(locationProvider)) {
				Log.v("ObroRaApplication","ObroRaApplication" + " : " + "requestLocationUpdates");
				location = locationManager.getLastKnownLocation(locationProvider);
				if (location != null) {
					
					if (locationProvider.equalsIgnoreCase(LocationManager.GPS_PROVIDER)) {
						Date date1 = new Date(System.currentTimeMillis());
						long diff = date1.getTime() - location.getTime();
						if (diff > 1000 * 60 * 60 * 24 * 3)
							locationManager.requestLocationUpdates(locationProvider, 10000, 10,
									locationListener);
					}
					else {
						locationManager.requestLocationUpdates(locationProvider, 10000, 10,
								locationListener);
					}
				}
				else {
					locationManager.requestLocationUpdates(locationProvider, 10000, 10,
							locationListener);
				}
			}
		}
		catch (Exception e) {
			// Any exception is logged, and the method returns whatever location was read before
			// it.
			Crashlytics.logException(e);
		}
		return location;
	}

	private static final int TWO_MINUTES = 1000 * 60 * 2;
	/** Determines whether one Location reading is better than the current Location fix
	  * @param location  The new Location that you want to evaluate
	  * @param currentBestLocation  The current Location fix, to which you want to compare the new one
	  */
	protected Location chooseBetterLocation(Location location, Location currentBestLocation) {
	    // Worked example: new at 300,000 ms and current at 100,000 ms gives a delta of 200,000,
	    // which is more than 120,000, so the new reading wins. Within two minutes of each other,
	    // accuracy decides.
	    if (currentBestLocation != null) {
	        // Check whether the new location fix is newer or older
	        long timeDelta = location.getTime() - currentBestLocation.getTime();
	        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
	        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
	        boolean isNewer = timeDelta > 0;

	        // If the new location is more than two minutes newer, use it
	        if (isSignificantlyNewer) {
	            return location;
	        // If the new location is more than two minutes older, keep the current one
	        } else if (isSignificantlyOlder) {
	            return currentBestLocation;
	        }

	        // Check whether the new location fix is more or less accurate
	        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
	        boolean isLessAccurate = accuracyDelta > 0;
	        boolean isMoreAccurate = accuracyDelta < 0;
	        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

	        // Check if the old and new location are from the same provider
	        boolean isFromSameProvider = isSameProvider(location.getProvider(),
	                currentBestLocation.getProvider());

	        // Determine location quality using a combination of timeliness and accuracy
	        if (isMoreAccurate) {
	            return location;
	        } else if (isNewer && !isLessAccurate) {
	            return location;
	        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
	            // A newer reading that is less accurate by up to 200 still wins, but only if it
	            // comes from the same provider.
	            return location;
	        }
	        return currentBestLocation;
	    }
	    // If there is no current fix, the new reading is returned as is.
	    return location;
	}

	/** Checks whether two providers are the same
	  */
	private boolean isSameProvider(String provider1, String provider2) {
	    // Two null providers count as the same provider.
	    if (provider1 == null) {
	      return provider2 == null;
	    }
	    return provider1.equals(provider2);
	}
}
