/*
 * Builds a tabbed library of collage templates by merging templates on the device with a template
 * list from a server. At creation, loadLocal fills composeInfos with local, ad, downloaded and
 * link infos. It then derives InfoType entries into items and reads the cached JSON, and loadData
 * either reparses that cache or requests the server through a handler given this activity.
 * parseLibraryJson turns the JSON into MagazineGroups, and mergeOnline folds them into items,
 * composeInfos and infoById. rebuildItems then recomputes the InfoType entries, and setupPager
 * binds the pager and indicator. Static wrappers let other classes reach the private methods and
 * fields when given an instance.
 */
package com.obrora.activity.library.activity;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.brinedor.ad.FotoAdFactory;
import com.obrora.activity.FullscreenActivity;
import com.obrora.activity.commonview.NewMagFilterActionBar;
import com.obrora.application.ObroRaApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.viewpagerindicator.TabPageIndicator;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CancelClickListener;
import unnamed.EditClickListener;
import unnamed.FilterClickListener;
import unnamed.MaskTouchListener;
import unnamed.LibraryResponseHandler;
import unnamed.PageChangeListener;
import unnamed.LibraryPagerAdapter;
import unnamed.AblumStyleDataCache;
import unnamed.ResourceLoader;
import unnamed.MagazineParser;
import unnamed.MagazineGroup;
import unnamed.InfoType;
import unnamed.AppUtils;
import unnamed.NetworkUtils;
import unnamed.DisplayUtil;
import unnamed.AppManager;
import unnamed.AnalyticsManager;
import unnamed.JsonUtil;
import unnamed.PrefsStore;

public class NewMagLibraryActivity extends FullscreenActivity{
    public NewMagFilterActionBar filterMenu;
    public FrameLayout btnEdit;
    public FrameLayout btnFilter;
    public ImageView imgFilter;
    public ImageView imgEdit;

    public FrameLayout filterMask;
    public LinearLayout bottomBar;

    LibraryPagerAdapter pagerAdapter;
    private AblumStyleDataCache cache;
    private ViewPager viewPager;

    /**
     * Mixed list of MagazineGroup and InfoType entries. After a merge, pinned server groups come
     * first in server order, then the recent group if any, then the InfoType entries.
     */
    public ArrayList<Object> items = new ArrayList<Object>();
    /**
     * Flat list of every template entry. getInfoTypes derives the type entries from it and
     * getInfosOfType filters it by typeId. loadLocal replaces it, and mergeOnline,
     * removeOnlineInfos and rebuildItems change it in place.
     */
    List<TPhotoComposeInfo> composeInfos = new ArrayList<TPhotoComposeInfo>();
    @SuppressLint("UseSparseArrays")
    public Map<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();
    
    RelativeLayout bannerContainer;
    FrameLayout btnCancel;
    public boolean loading = false;
    /**
     * Keyed by resId, so a later entry with the same resId overwrites an earlier one. It keeps the
     * previous merge's entries until removeOnlineInfos has undone them; after that only downloaded
     * templates stay, so they are listed even when the server no longer lists them.
     */
    Map<Integer, TPhotoComposeInfo> infoById = new HashMap<Integer, TPhotoComposeInfo>();

    static public List<TPhotoComposeInfo> getInfosOfType(NewMagLibraryActivity inst, InfoType type) {
        return inst.getInfosOfType(type);
    }

    static public boolean parseLibraryJson(NewMagLibraryActivity inst, JSONObject json) {
        return inst.parseLibraryJson(json);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_library);


        bannerContainer = (RelativeLayout)this.findViewById(R.id.bannerContainerID);
        if(!NetworkUtils.isAdAllowed(this)) {
            this.bannerContainer.setVisibility(View.GONE);
        }
        this.btnCancel = (FrameLayout)this.findViewById(R.id.btn_cancel);
        this.btnCancel.setOnClickListener(new CancelClickListener(this));

        this.btnEdit = (FrameLayout)this.findViewById(R.id.btn_edit);
        this.imgEdit = (ImageView)this.findViewById(R.id.img_edit);
        this.btnEdit.setOnClickListener(new EditClickListener(this));

        this.imgFilter = (ImageView)this.findViewById(R.id.img_filter);
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // users of the same drawable. -1 is opaque white (0xFFFFFFFF), painted with SRC_IN over
        // the drawable's shape.
        this.imgFilter.getBackground().mutate().setColorFilter(-1, PorterDuff.Mode.SRC_IN);
        this.btnFilter = (FrameLayout) this.findViewById(R.id.btn_filter);
        this.btnFilter.setOnClickListener(new FilterClickListener(this));

        this.filterMask = (FrameLayout) this.findViewById(R.id.library_filter_mask);
        // The filter mask, bottom bar and filter menu all start hidden.
        this.filterMask.setVisibility(View.INVISIBLE);
        this.filterMask.setOnTouchListener(new MaskTouchListener(this));

        this.bottomBar = (LinearLayout)this.findViewById(R.id.bottomBarFrame);
        this.bottomBar.setVisibility(View.INVISIBLE);

        this.filterMenu = (NewMagFilterActionBar) this.findViewById(R.id.filter_menu_view);
        this.filterMenu.setVisibility(View.INVISIBLE);

        this.cache = AblumStyleDataCache.getInstance(this);

        // loadLocal runs before loadData, so the pager already shows local and cached content
        // while loadData decides whether to reach the server.
        loadLocal();

        loadData();
        loadBanner();
    }

    private void loadBanner(){
        if(NetworkUtils.isAdAllowed(this)) {
            FotoAdFactory.createAdBanner(this, bannerContainer);

        }
    }

    @Override
    protected void onResume() {
        Log.v("NewMagListActivity", "NewMagListActivity onResume");
        // 统计界面
        AnalyticsManager.getInstance().trackScreenSync(ObroRaApplication.appContext, "素材库页面");

        // 统计事件
        AnalyticsManager.getInstance().trackEvent(ObroRaApplication.appContext, "事件监听", "素材库页面", "onresume");
        super.onResume();
    }

    @Override
    public void onStop(){
        Log.v("NewMagListActivity", "NewMagListActivity onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ResourceLoader.getInstance().release();
        Log.v("NewMagListActivity", "NewMagListActivity onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsManager.getInstance().trackEvent(ObroRaApplication.appContext, "事件监听", "素材库页面", "onpause");
    }

    private void loadData() {
        boolean isParseSuccess = false;

        boolean loadNetwork = AppUtils.isNetworkAvailable(this);

        long curTime = System.currentTimeMillis()/1000;

        // Timestamps are in seconds, and 5*60 is a five-minute window. Example: a last stamp of
        // 1000 and a current time of 1400 give 400 > 300, so with a network the cache is skipped
        // and the server is asked.
        if((curTime - PrefsStore.getPrefs().getLong("requestResTimeStamp", 0)) > 5*60 && loadNetwork) {

            // The stamp is written before the request is sent, so for the next five minutes
            // loadData reads the cache whatever the request's outcome.
            PrefsStore.getPrefs().edit().putLong("requestResTimeStamp", curTime).commit();
        }else{

            //from cache
            JSONObject json = this.cache.getJson("json_newMagLibrary");
            if(json!=null) {
                Log.v("NewMagListActivity", "NewMagListActivityget data from Cache");
                isParseSuccess = parseLibraryJson(json);
            }
        }

        //from server
        if(!isParseSuccess) {
            // Reached on a stale stamp, when there is no cached JSON, or when the cached JSON
            // fails to parse. In the last two cases the request goes out even if loadNetwork was
            // false.
            Log.v("NewMagListActivity", "NewMagListActivityget data from server");
            String magazineLibraryRequest = NetworkUtils.getRequestUrl();
            AsyncHttpClient client = new AsyncHttpClient();
            client.setConnectTimeout(10*1000);
            client.get(magazineLibraryRequest, null, new LibraryResponseHandler(this));
        }
    }

    private boolean parseLibraryJson(JSONObject json){
        boolean isSuccess = true;
        try {
            // Empty JSON still sets up the pager, with only the local data, and counts as success.
            if (!(json instanceof  JSONObject) || json.length() <= 0){
                setupPager();
                return isSuccess;
            }
            JSONObject dataobj = JsonUtil.getJSONObject(json, "data");
            if(dataobj != null) {
                List<MagazineGroup> groups = new ArrayList<MagazineGroup>();
                JSONArray array = JsonUtil.getJSONArray(dataobj, "magazineData");
                if(array!=null && array.length() > 0) {
                    for(int i=0; i<array.length(); i++){
                        JSONObject obj = JsonUtil.getJSONObject(array, i);
                        if(obj != null && obj instanceof JSONObject){
                            MagazineGroup group = MagazineParser.parse(obj);
                            groups.add(group);
                        }
                    }
                }

                // Groups from mangaData go into the same list after those from magazineData, so
                // both feed one mergeOnline call.
                JSONArray array2 = JsonUtil.getJSONArray(dataobj, "mangaData");
                if(array2!=null && array2.length() > 0) {
                    for(int i=0; i<array2.length(); i++){
                        JSONObject obj = JsonUtil.getJSONObject(array2, i);
                        if(obj !=null && obj instanceof JSONObject){
                            MagazineGroup group = MagazineParser.parse(obj);
                            groups.add(group);
                        }
                    }
                }

                this.mergeOnline(groups);
            }

            setupPager();
        }
        catch (Exception e)
        {
            // An exception, including one thrown inside mergeOnline, skips setupPager here.
            // loadLocal then calls setupPager itself, and loadData falls back to a server request.
            isSuccess = false;
        }
        return isSuccess;
    }

    private void addRecentGroup() {
        if ( items != null ) {
            // 加一组最近使用的素材
            MagazineGroup mg = new MagazineGroup();
            mg.pinned = true;
            mg.id = -1900;
            // 最近使用
            mg.title = "最近使用";
            mg.name = "Recent";
            mg.titleKey = "最近使用";
            mg.infos = new ArrayList<TPhotoComposeInfo>();
            mg.infos.addAll(AppManager.getInstance().getComposeManager().getCommonlyUsedInfos());
            mg.count = mg.infos.size();
            // An empty commonly used list adds no group. In that case items may start with a
            // server group or an InfoType.
            if ( mg.count > 0 ) {
                items.add(0,mg);
            }
        }
    }

    /**
     * Returns null when "com.calmedex.activity" is installed, on low-density screens, or when an
     * exception is logged.
     */
    private TPhotoComposeInfo createAdInfo() {
        TPhotoComposeInfo adInfo = null;
        try {
            boolean isShow = true;
            boolean isCalmedexInstalled = DisplayUtil.isPackageInstalled(ObroRaApplication.appContext, "com.calmedex.activity");
            if(isCalmedexInstalled || DisplayUtil.isLowDensity()) {
                isShow = false;
            }
            if(isShow) {
                adInfo =  new TPhotoComposeInfo();
                adInfo.isLinkInfo = false;
                adInfo.imageCount = 1;
                adInfo.isHFlip = false;
                adInfo.isVFlip = false;
                adInfo.isOnline = false;
                adInfo.isDownloading = false;
                adInfo.isUpdate = false;
                adInfo.typeId =  90;
                // rebuildItems strips every resId 120 entry from composeInfos and reinserts a
                // fresh ad entry into the first group. After a merge, this entry therefore lives
                // only in that group.
                adInfo.rid = 120;
                adInfo.resId = adInfo.rid;
                adInfo.icon = "adRes/calmedex_rt_en.jpg";
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return adInfo;
    }

    private void loadLocal() {

        boolean isParseSuccess = false;

        this.composeInfos = AppManager.getInstance().getComposeManager().getLocalComposeInfos();

        // createAdInfo builds a new object on each call, so the instance inserted is a second one,
        // not the one tested.
        if(createAdInfo() != null ) {
            this.composeInfos.add(0, createAdInfo());
        }

        // composeInfos ends up ordered as: ad entry, local infos, all online infos, link infos.
        this.composeInfos.addAll(AppManager.getInstance().getComposeManager().getAllOnlineInfos());

        this.composeInfos.addAll(AppManager.getInstance().getComposeManager().getLinkComposeInfos());

        // The type entries are appended first; addRecentGroup then puts the recent group at index
        // 0, ahead of them.
        List<InfoType> types = getInfoTypes();
        this.items.addAll(types);

        addRecentGroup();

        JSONObject json = this.cache.getJson("json_newMagLibrary");
        if(json!=null) {
            Log.v("NewMagListActivity", "NewMagListActivityget data from Cache");
            isParseSuccess = parseLibraryJson(json);
        }

        // Every path through loadLocal ends with setupPager called once, either here or inside
        // parseLibraryJson.
        if(!isParseSuccess) {
            setupPager();
        }

    }

    private void setupPager() {
        // The adapter is created once and reused, while the pager and indicator are looked up and
        // rebound on every call.
        if (this.pagerAdapter==null) {
            this.pagerAdapter = new LibraryPagerAdapter(this, getSupportFragmentManager());
        }

        this.viewPager = (ViewPager)this.findViewById(R.id.pager);
        this.viewPager.setAdapter(this.pagerAdapter);

        TabPageIndicator indicator = (TabPageIndicator)this.findViewById(R.id.indicator);
        indicator.setViewPager(this.viewPager);
        // Makes the indicator rebuild its tabs from the adapter's current contents.
        indicator.notifyDataSetChanged();
        indicator.setOnPageChangeListener( new PageChangeListener(this) );
	 }

private void mergeOnline(List<MagazineGroup> groups) {
	    
    	//remove all magazine recent and online infos.
    	this.removeRecentGroups();
    	this.addRecentGroup();
        // This must run before infoById is pruned, because it walks infoById to find the entries
        // the previous merge added to composeInfos.
        this.removeOnlineInfos();
        // retainAll on the values view removes the matching map entries. Only entries equal to a
        // downloaded online info survive.
        this.infoById.values().retainAll(AppManager.getInstance().getComposeManager().getAllOnlineInfos());

	    int idx = 0;
	    for(int i=0; i<groups.size(); i++) {
	        MagazineGroup group = groups.get(i);
	        // Pinned groups go in at indexes 0, 1, 2… in server order, ahead of the recent group.
	        // Non-pinned groups contribute only their infos.
	        if(group.pinned) {
	            this.items.add(idx, group);
	            idx++;
	        }
	        
	        List<TPhotoComposeInfo> onLineInfos = AppManager.getInstance().getComposeManager().getAllOnlineInfos();

	        for(int j=0; j<group.infos.size(); j++) {
	            TPhotoComposeInfo info = group.infos.get(j);
	            // Every group's infos are registered, pinned or not. A later info with the same
	            // resId replaces an earlier one.
	            this.infoById.put(info.resId, info);
	            
	            // 用在线素材的信息替换
	            if ( onLineInfos != null && onLineInfos.size() > 0 ) {
	            	for ( TPhotoComposeInfo con : onLineInfos ) {
	            		if ( info.resId == con.resId ) {
	            			// Example: a server info with resId 7 and a downloaded online info
	            			// with resId 7 leave map entry 7 pointing at the downloaded copy.
	            			this.infoById.put(info.resId, con);
	            			// 把更新的有信息的 info 去掉
	            			this.composeInfos.remove(con); 
	            		}
	            	}
	            }	            

	        }
	    }
	    
        String hidId = AppManager.getInstance().getComposeManager().getDeleteAndHideInfoIds();
	    List<TPhotoComposeInfo> localInfos = AppManager.getInstance().getComposeManager().getLocalComposeInfos();
	    
	    // Adds each map value unless its delete tag occurs as a substring of the hidden-id string,
	    // or a local info has the same resId. The order follows HashMap iteration.
	    for(TPhotoComposeInfo info : this.infoById.values()) {
	    	
	    	if(hidId.contains(info.getDeleteTag())) {
	    		continue;
	    	}
	    	
	    	if(this.containsResId(localInfos, info)) {
	    		continue;
	    	}
	    	
	    	this.composeInfos.add(info);
	    }
	    
        this.rebuildItems();
	}
	
private void rebuildItems() {
		
	   // Collects and removes the old InfoType entries; fresh ones are appended after the groups
	   // below.
	   List<InfoType> typeItems = new ArrayList<InfoType>();
	   for(Object o : this.items) {
		   if(o instanceof InfoType) {
			   typeItems.add((InfoType)o);
		   }
	   }
	   
	   if(typeItems.size() > 0) {
		   this.items.removeAll(typeItems);
	   }
		
	    List<TPhotoComposeInfo> removeItems = new ArrayList<TPhotoComposeInfo>();
	    if(this.composeInfos!=null) {
	        for(int i=0; i<this.composeInfos.size(); i++ ) {
	            TPhotoComposeInfo info = this.composeInfos.get(i);
	            // resId 120 marks the entry made by createAdInfo. It is taken out of the flat list
	            // here and reinserted only into the first group.
	            if(info.resId == 120) {
	                removeItems.add(info);
	            }
	        }
	    }
	    this.composeInfos.removeAll(removeItems);

	    List<InfoType> types = getInfoTypes();
	    this.items.addAll(types);
	    // The reordering only applies when the first item is a MagazineGroup rather than a type
	    // entry.
	    if(!(this.items.get(0) instanceof InfoType)) {
	    	
	    	ArrayList<TPhotoComposeInfo> newinfos = ((MagazineGroup)this.items.get(0)).infos;
	    	ArrayList<TPhotoComposeInfo> retinfos = new ArrayList<TPhotoComposeInfo>();
	    	
	    	int idx = 0;
	    			
	    	// Infos flagged bRetainFirst move to the front in their original order. Example: [a,
	    	// b*, c, d*] becomes [b, d, a, c] with idx 2, so the ad entry lands at index 2: [b, d,
	    	// ad, a, c].
	    	for(int i=0; i < ((MagazineGroup)this.items.get(0)).infos.size(); i++ ) {
	                TPhotoComposeInfo info = newinfos.get(i);
	                if(info.bRetainFirst) {
	                	retinfos.add(idx, ((MagazineGroup)this.items.get(0)).infos.get(i));
	                	newinfos.remove(((MagazineGroup)this.items.get(0)).infos.get(i));
	                	idx++;
	                	// the next element has moved into this index
	                	i--;
	                }
	        }
	    	
	    	retinfos.addAll(newinfos);	                	
	    	((MagazineGroup)this.items.get(0)).infos = retinfos;	    	
		    if(createAdInfo() != null ) {
		    	((MagazineGroup)this.items.get(0)).infos.add(idx, createAdInfo());
		    }	        
	    
	        // The adapter is only notified when the first item is a group.
	        if(pagerAdapter != null) {
	           pagerAdapter.notifyDataSetChanged();
	        }
	    }
	}

private void removeRecentGroups() {
	
	
	boolean isEmpty = (this.items == null) | (this.items.size() == 0);

	if(isEmpty) {
		return;
	}
	
	List<MagazineGroup> recentGroups = new ArrayList<MagazineGroup>();
	// Collects every MagazineGroup, not only the recent one; InfoType entries stay.
	for(Object item : this.items ) {
		if(item instanceof MagazineGroup) {
			recentGroups.add((MagazineGroup)item);
		}
	}
	if(recentGroups.size() > 0) {
		this.items.removeAll(recentGroups);
	}
}

private void  removeOnlineInfos() {
    
    String hidId = AppManager.getInstance().getComposeManager().getDeleteAndHideInfoIds();
    List<TPhotoComposeInfo> localInfos = AppManager.getInstance().getComposeManager().getLocalComposeInfos();
    
    // Uses the same skip conditions as mergeOnline's add loop, so it only removes entries that
    // loop could have added.
    for(TPhotoComposeInfo info : this.infoById.values()) {
        
        if(hidId.contains(info.getDeleteTag())) {
            continue;
        }
        
        if(this.containsResId(localInfos, info)) {
            continue;
        }
        
        // remove() drops the first element equal to info, using TPhotoComposeInfo's equals.
        this.composeInfos.remove(info);
    }
    
}

private boolean containsResId(List<TPhotoComposeInfo> infos, TPhotoComposeInfo info) {
	
	boolean isContains = false;
	
	// A null or empty list yields false; otherwise this is a linear scan comparing resId.
	if(infos!=null && infos.size()>0) {
		for(TPhotoComposeInfo o : infos){
		    if(o.resId == info.resId){
		        isContains = true;
		        break;
		    }
		}
	}
	
	return isContains;
	
}

    public List<InfoType> getInfoTypes() {
        // Types are derived from the current composeInfos, so callers must refresh composeInfos
        // first.
        return AppManager.getInstance().getComposeManager().getInfoTypesSortByInfos(composeInfos);
    }

    private List<TPhotoComposeInfo> getInfosOfType(InfoType type) {
        List<TPhotoComposeInfo> infos = new ArrayList<TPhotoComposeInfo>();

        // Returns a new list of the entries whose typeId matches the type's typeId; empty when
        // none match.
        for(TPhotoComposeInfo info: this.composeInfos){
            if(info.typeId == type.typeId){
                infos.add(info);
            }
        }
        return infos;
    }

    static public Object getCurrentFragment(NewMagLibraryActivity inst) {
        return inst.currentFragment();
    }

    private Object currentFragment() {

        // Needs setupPager to have run, since viewPager and pagerAdapter are assigned there.
        int curItem = this.viewPager.getCurrentItem();

        Object fragment = this.pagerAdapter.getFragment(curItem);

        return fragment;

    }

    static public AblumStyleDataCache getCache(NewMagLibraryActivity  self) {
         return self.cache;
    }

	static public ViewPager getViewPager(NewMagLibraryActivity self){
		return self.viewPager;
	}

}
