/*
 * Shows pinned magazine groups from the server's library JSON in a tabbed pager, with an ad banner
 * where allowed. loadData stops with a dialog when offline. Otherwise it tries the cached JSON,
 * and when that does not parse it shows the progress overlay and requests the server through a
 * ListResponseHandler given this activity. parseLibraryJson fills magazines, and showPager builds
 * the pager from that list. Static wrappers expose parsing, finishing, showing the pager, the
 * cache and the progress overlay to other classes.
 */
package com.obrora.activity.library.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brinedor.ad.FotoAdFactory;
import com.obrora.activity.FullscreenActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.ListCancelListener;
import unnamed.DialogOkListener;
import unnamed.ListResponseHandler;
import unnamed.ListPageChangeListener;
import unnamed.ListPagerAdapter;
import unnamed.AblumStyleDataCache;
import unnamed.ResourceLoader;
import unnamed.MagazineParser;
import unnamed.MagazineGroup;
import unnamed.AppUtils;
import unnamed.NetworkUtils;
import unnamed.JsonUtil;

public class NewMagListActivity extends FullscreenActivity {
	private RelativeLayout bannerContainer;
    /**
     * Holds only the pinned, non-null groups from magazineData. parseLibraryJson appends to this
     * list without clearing it.
     */
    public ArrayList<MagazineGroup> magazines = new ArrayList<MagazineGroup>();
    
    private AblumStyleDataCache cache;
    private FrameLayout progressBar;
    private FrameLayout btnCancel;
    private FrameLayout btnFilter;
    
    static public boolean parseLibraryJson(NewMagListActivity inst, JSONObject json) {
        return inst.parseLibraryJson(json);
    }
    
    static public  void finishActivity(NewMagListActivity inst) {
        inst.finishAnimated();
        return ;
   }
   
   static public  AblumStyleDataCache getCache(NewMagListActivity inst) {
       return inst.cache;
   }
   
   static public  void showPagerFor(NewMagListActivity inst) {
       inst.showPager();
       return ;
   }
   
   static public  FrameLayout  getProgressBar(NewMagListActivity inst) {
       return inst.progressBar;
   }
   
	
	 @Override
	  protected void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	   	 setContentView(R.layout.activity_new_maglist);
        bannerContainer = (RelativeLayout)this.findViewById(R.id.bannerContainerID);
        if(!NetworkUtils.isAdAllowed(this)) {
            this.bannerContainer.setVisibility(View.GONE);
        }
	      
	   	 this.initViews();
	   	 
		 // Looked up before loadData, which makes it visible when a server request starts.
		 this.progressBar = (FrameLayout)this.findViewById(R.id.ly_process);
	     this.cache =  AblumStyleDataCache.getInstance(this);
	     this.loadData();
        this.loadBanner();
	 }
	
	    private void loadBanner(){
	        if(NetworkUtils.isAdAllowed(this)) {
                FotoAdFactory.createAdBanner(this, bannerContainer);
	        }
	    }
	
	   public void initViews()
	   {
			this.btnCancel = (FrameLayout)this.findViewById(R.id.btn_cancel);
			this.btnCancel.setOnClickListener(new ListCancelListener(this));
			
			this.btnFilter = (FrameLayout)this.findViewById(R.id.btn_filter);
	   }


    @Override
    protected void onStop(){
        Log.v("NewMagListActivity", "NewMagListActivity onStop");
        super.onStop();
    }

    @Override
    protected void onResume() {
        Log.v("NewMagListActivity", "NewMagListActivity onResume");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        ResourceLoader.getInstance().release();
        Log.v("NewMagListActivity", "NewMagListActivity onDestroy");
        super.onDestroy();
    }
	
	   private void finishAnimated()
	   {
		   this.finish();
	       // Called right after finish() so that leaving uses these exit animations.
	       this.overridePendingTransition(R.anim.hold, R.anim.push_up_outbottom);
	   }

	private void loadData() {
		JSONObject json;
		boolean gotData = false;

		// Offline, the dialog is shown and loadData returns without reading the cache.
		if (!AppUtils.isNetworkAvailable(this)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.tip));
			builder.setMessage(getResources().getString(R.string.network_connect_error));
			builder.setPositiveButton(getResources().getString(R.string.OK),
									  new DialogOkListener(this));
			builder.show();
			return;
		}

		//from cache
		json = this.cache.getJson("json_newMagLibrary");
		if(json!=null) {
			Log.v("NewMagListActivity", "NewMagListActivityget data from Cache");
			gotData = parseLibraryJson(json);
			// The pager is built from the cache only when the parse succeeded.
			if(gotData){
				showPager();
			}
		}

		//from server
		if(!gotData) {
			Log.v("NewMagListActivity", "NewMagListActivityget data from server");
			String magazineLibraryRequest = NetworkUtils.getRequestUrl();

			// The overlay is shown before the request, which uses a 20-second connect timeout.
			this.progressBar.setVisibility(View.VISIBLE);
			AsyncHttpClient client = new AsyncHttpClient();
			client.setConnectTimeout(20*1000);
			client.get(magazineLibraryRequest, null, new ListResponseHandler(this));
		}
	}

    private boolean parseLibraryJson(JSONObject json){
        boolean isSuccess = true;
        try {
            // Empty JSON returns true with nothing added, so loadData shows no pager and sends no
            // request.
            if (!(json instanceof  JSONObject) || json.length() <= 0){
                return isSuccess;
            }
            JSONObject dataobj = JsonUtil.getJSONObject(json, "data");
            if(dataobj != null)
            {
                //magazine
                JSONArray array = JsonUtil.getJSONArray(dataobj, "magazineData");
                if(array!=null && array.length() > 0){
                    for(int i=0; i<array.length(); i++)
                    {
                        JSONObject obj = JsonUtil.getJSONObject(array, i);
                        if(obj!=null && obj instanceof JSONObject)
                        {
                            MagazineGroup update = MagazineParser.parse(obj);
                            // Null groups and groups not marked pinned are skipped.
                            if(update != null && update.pinned) {
                                this.magazines.add(update);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) 
        { 
            // A parse exception returns false, which makes loadData fall back to the server.
            isSuccess = false;
        }
        return isSuccess;
    }

	private void showPager() {
		Log.v("NewMagListActivity", "NewMagListActivitylist count size:" + this.magazines.size());

		// With no groups the pager and indicator are left unset.
		if (this.magazines==null || this.magazines.size() <= 0){

		} else {

			// A new adapter is created on every call and bound to the pager, and the indicator is
			// then made visible.
			ListPagerAdapter pagerAdapter = new ListPagerAdapter(this, getSupportFragmentManager());
			ViewPager viewPager = (ViewPager)this.findViewById(R.id.pager);
			viewPager.setAdapter(pagerAdapter);

			TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.indicator);
			indicator.setViewPager(viewPager);
			indicator.setVisibility(View.VISIBLE);
			indicator.setOnPageChangeListener(new ListPageChangeListener(this));
		}
    }

}
