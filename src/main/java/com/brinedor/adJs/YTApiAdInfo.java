/*
 * Holds one ad parsed from a JSON string and reports its impressions and clicks. infoFromData
 * fills the fields. registerViewForInteraction posts the impression URLs and puts a click listener
 * on the view. Each click then posts the click URLs and opens the landing page URL. unregisterView
 * and destoryAd drop the stored view, so later clicks still post but no longer open the page,
 * because the listener stays on the view.
 */
package com.brinedor.adJs;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.brinedor.ad.ApplicationState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.PostStateCallback;
import unnamed.AdUrlReporter;

public class YTApiAdInfo {
	
	
	public String iconUrl;
	public String imageUrl;
	public String action;
	public String title;
	public String desc;
	List<String> clickUrls = new ArrayList<String>();
	List<String> impUrls = new ArrayList<String>();
	public boolean isApk = false;
	/**
	 * Set before the impression post is sent and reset only if that post fails, so the impression
	 * is reported at most once per successful post.
	 */
	public boolean hasShow = false;
	String adPos;
	String loadpageUrl;
	String apiName;
	
	
	
	Context mContext;
	View registView = null;
	
	public YTApiAdInfo(Context context) {
		mContext = context;
	}
	
	final void onClicked(){
		
		try {
			
			
			// Click URLs are posted on every click, whether or not a view is still registered.
			AdUrlReporter.postUrls(clickUrls, "YTApiClick", true, null);
			
			
			if( registView != null && mContext != null ){
				
				ApplicationState.openWebActivityWithUrl(loadpageUrl);
			}
			
			
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void destoryAd(){
		try {
			registView = null;
			mContext = null;
			
		} catch (Throwable e) {
			e.printStackTrace();;
		}
	}
	
	public void unregisterView(){
		try {
			registView = null;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void registerViewForInteraction( View view ){
		
		try {
			if( view == null ){
				Log.e("YTApiNativeAd", "registerViewForInteraction: view is null");
				return;
			}
			
			// Setting hasShow before the post stops repeated registrations from posting twice
			// while a post is pending. A failed post clears it, so the next registration tries
			// again.
			if( hasShow == false ){
				hasShow = true;
				AdUrlReporter.postUrls(impUrls, "YTApiShow", true, new PostStateCallback(){
					@Override
					public void postState(boolean isSuccess) {
						if( isSuccess == false ){
							hasShow = false;
						}
					}
				});
			}
			
			registView = view;
			// The context is replaced with the registered view's context.
			mContext = view.getContext();
			
			
			if( registView != null  ){
			
				registView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						onClicked();
					}
				});
			}
			
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Returns null if dataString is not valid JSON or a present key has the wrong type. Missing
	 * keys leave the defaults: null strings, empty URL lists and false.
	 */
	public static YTApiAdInfo infoFromData( Context context, String dataString ){
		
		YTApiAdInfo adInfo = null;
		
		try {
			adInfo = new YTApiAdInfo(context);
			
			JSONObject dicData = new JSONObject(dataString);
			
			
			if( dicData.has("iconurl") ){
				adInfo.iconUrl = dicData.getString("iconurl");
			}
			
			if( dicData.has("imageurl") ){
				adInfo.imageUrl = dicData.getString("imageurl");
			}
			
			if( dicData.has("clickPostUrls") ){
				JSONArray clickUrls = dicData.getJSONArray("clickPostUrls");
				if( clickUrls != null && clickUrls.length() > 0 )
				{
					for( int i=0; i< clickUrls.length(); i++ ){
						adInfo.clickUrls.add(clickUrls.getString(i));
					}
				}
			}
			
			
			if( dicData.has("showPostUrls") ){
				JSONArray impUrls = dicData.getJSONArray("showPostUrls");
				if( impUrls != null && impUrls.length() > 0 )
				{
					for( int i=0; i< impUrls.length(); i++ ){
						adInfo.impUrls.add(impUrls.getString(i));
					}
				}
			}
			
			
			if( dicData.has("url") ){
				adInfo.loadpageUrl = dicData.getString("url");
			}
			
			if( dicData.has("title") ){
				adInfo.title = dicData.getString("title");
			}
			
			if( dicData.has("desc") ){
				adInfo.desc = dicData.getString("desc");
			}
			
			if( dicData.has("action") ){
				adInfo.action = dicData.getString("action");
			}
			
			if( dicData.has("isAPK") ){
				// The flag is read as an integer, so 1 gives true, 0 gives false, and any other
				// nonzero value also gives true.
				adInfo.isApk = ( dicData.getInt("isAPK") != 0 );
			}
			
			
		} catch (Throwable e) {
			e.printStackTrace();
			adInfo = null;
		}
		
		return adInfo;
	}
}
