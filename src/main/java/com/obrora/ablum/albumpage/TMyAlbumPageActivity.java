/*
 * Shows one saved album as a page-curl book and lets the user turn pages, mute its music and share
 * it. onCreate looks up the album by the id in the launching intent, collects its existing photo
 * files, sizes the compose frame to a 320 by 480 ratio and wires listener objects that call back
 * through the static accessors. The save button pages forward until the last page, then opens a
 * share menu whose chosen tag flows into shareTo. An album with stored links is shared at once;
 * otherwise its cache folder is zipped and posted, and handleUploadResponse stores the returned
 * links and finishes the share. Music follows the activity's pause and resume unless the user
 * muted it.
 */
package com.obrora.ablum.albumpage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.obrora.ablum.TAblumManager;
import com.obrora.ablum.model.AblumResourceType;
import com.obrora.activity.FullscreenActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.MyAlbumBitmapProvider;
import unnamed.AlbumInfo;
import unnamed.AlbumItem;
import unnamed.AlbumPageAccessToken;
import unnamed.AlbumSelection;
import unnamed.ActionMenu;
import unnamed.BitmapRecycler;
import unnamed.CacheReleaser;
import unnamed.DisplayUtil;
import unnamed.FacebookShareHelper;
import unnamed.MusicClickListener;
import unnamed.PageIndexTracker;
import unnamed.PageSelectListener;
import unnamed.PageViewModeUpdater;
import unnamed.SaveClickListener;
import unnamed.SaveResultRunnable;
import unnamed.MyAlbumUploadResponseHandler;
import unnamed.WeChatShareHelper;
import unnamed.ZipUtils;
import unnamed.ServerSettings;
import unnamed.AppManager;

public class TMyAlbumPageActivity  extends FullscreenActivity{	
	
	private static final String LOG_TAG = "TMyAlbumPageActivity";
	
	private TAlbumPageView	curlView;
	private FrameLayout		composeLayout;
	private FrameLayout cancelButton;
	private FrameLayout saveButton;
	private TextView saveText;
	private FrameLayout actionBarLayout;
    private Button musicButton;
    private Button editButton;
    private TextView editLabel;
	/**
	 * Written by the page-change observer through setCurrentPageIndex.
	 */
	private int 			pageIndex = 0;
	private ProgressDialog progressDialog;
	/**
	 * Photo paths keyed image0, image1 and so on by tag position. A tag whose file is missing
	 * leaves a gap: with tags one and three missing, the map holds only image0 and image2.
	 */
	private Map<String,String> imagePaths = new HashMap<String, String>();
	private String			albumName;
	/**
	 * True once the user has muted the music. onResume restarts playback only while this is false,
	 * so a mute survives leaving the screen and coming back.
	 */
	private boolean musicPaused = false;
	private AlbumInfo albumInfo;
	private AlbumItem albumItem;
	
	/**
	 * Kept from onCreate only to hand to the Facebook share helper.
	 */
	private Bundle				savedState;
	/**
	 * Built on the first share attempt and then reused. Listener classes may also replace it
	 * through setAlbumSelection, which casts its argument, so any replacement must be an
	 * ActionMenu.
	 */
	private ActionMenu actionMenu;
	private long			lastClickTime = -1;
	private long			clickDelay = 300;
	/**
	 * Created on first use by getWeChatHelper; read it through that method rather than directly.
	 */
	private WeChatShareHelper weChatHelper;

	// Accessors used by the listener classes.
	public static Map<String, String> getImagePathMap(TMyAlbumPageActivity activity) {
		return activity.imagePaths;
	}

	public static AlbumInfo getAlbumInfo(TMyAlbumPageActivity activity) {
		return activity.albumInfo;
	}

	public static TAlbumPageView getPageView(TMyAlbumPageActivity activity) {
		return activity.curlView;
	}

	public static void setCurrentPageIndex(TMyAlbumPageActivity activity, int index) {
		activity.pageIndex = index;
	}

	/** The edit button shows on the pages that hold the user's photos. */
	public void setEditable(Boolean editable) {
		// INVISIBLE rather than GONE keeps the button's space, so the bar layout does not shift as
		// the user changes pages.
		editButton.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
	}

	public static void toggleMusic(TMyAlbumPageActivity activity, View v) {
		activity.toggleMusic(v);
	}

	/** The save button turns to the next page; on the last page it offers sharing. */
	public static void onSaveClicked(TMyAlbumPageActivity activity) {
		// With five pages, indexes 0 to 3 advance and only index 4 opens the menu. initShareMenu
		// must run before show because actionMenu stays null until that first call.
		if (activity.curlView.getCurrentIndex() < activity.curlView.getPageCount() - 1) {
			activity.curlView.nextPage();
			return;
		}
		activity.initShareMenu();
		activity.actionMenu.show();
	}

	public static AlbumSelection getAlbumSelection(TMyAlbumPageActivity activity) {
		return activity.actionMenu;
	}

	public static void setAlbumSelection(TMyAlbumPageActivity activity, AlbumSelection selection) {
		activity.actionMenu = (ActionMenu) selection;
	}

	public static void selectItem(TMyAlbumPageActivity activity, String tag) {
		activity.shareTo(tag);
	}

	public static void handleUploadResponse(TMyAlbumPageActivity activity, JSONObject response, String tag) {
		activity.handleUploadResponse(response, tag);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.album_preview_curl_view);
		
		savedState = savedInstanceState;
		
		Intent intent = getIntent();
		if(intent != null)
		{
			// A missing extra yields id 0. If the manager has no album for the id, albumItem and
			// albumInfo stay null, the path map stays empty and the subtitle label keeps its
			// layout text.
			int albumId = intent.getIntExtra("SelectedTMyAblumInfoId", 0);
			albumItem = TAblumManager.instance().getMyAblumInfoById(albumId);
			if(albumItem != null)
			{
				albumInfo = albumItem.getAlbumInfo();
				if(albumItem.getTags() != null)
				{	
					
					String srcPaths = albumItem.getImageUrl();
					{
						// The last path segment of the image folder becomes albumName. zipAlbum
						// uses it for both the cache folder and the zip name.
						albumName = getLastSegment(srcPaths);
						
					}
			
					for(int i=0;i<albumItem.getTags().size();i++)
					{
						// Each tag is a file name inside the image folder, and only files present
						// on disk are mapped.
						String realPath = srcPaths + "/" + albumItem.getTags().get(i );
						String key = "image" + i;
					
						
						if(new File(realPath).exists())
						{
							imagePaths.put(key, realPath);
							
						}
					
					} 
				}
			}
				

		}

		int oldIndex = 0;
		// Restores the page shown before a configuration change. When a retained object is
		// present, it must be an Integer, or the cast throws.
		if (getLastNonConfigurationInstance() != null) {
			oldIndex = (int) getLastNonConfigurationInstance();
		}

		composeLayout = (FrameLayout)findViewById(R.id.composeFrameLayout);
		// Must run after composeLayout is found, since adjustComposeLayout does nothing while the
		// field is null.
		adjustComposeLayout();
		
		// Prepare page curl view
		curlView = (TAlbumPageView)findViewById(R.id.curl);
		// The provider receives albumInfo, which is null when no album matched the id.
		curlView.setBitmapProvider(new MyAlbumBitmapProvider(this,albumInfo));
		curlView.setSizeChangedObserver(new PageViewModeUpdater(this, null));
		curlView.setPageChangedObserver(new PageIndexTracker(this, null));
		
		curlView.setCurrentIndex(oldIndex);	

		
		curlView.setBackgroundColor(0xFFf4f4f4);
		curlView.setEnableTouchPressure(true);
		
		// Landscape two-page mode stays off, so one page shows in either orientation.
		boolean	twoPages = false;
		
	
		curlView.set2PagesLandscape(twoPages);
		
		cancelButton=(FrameLayout)findViewById(R.id.btn_cancel);
		
		saveButton=(FrameLayout)findViewById(R.id.btn_save);
		saveText = (TextView)findViewById(R.id.txtSave);
		// The save button starts out as a next-page button. SaveClickListener routes its presses
		// to onSaveClicked, which opens sharing only on the last page.
		saveText.setText(R.string.next_page);

		cancelButton.setOnClickListener(new AlbumPageAccessToken(this));
	
		saveButton.setOnClickListener(new SaveClickListener(this));
		
		actionBarLayout = (FrameLayout)findViewById(R.id.actionBarLayout);

        musicButton = (Button)findViewById(R.id.btnMusic);
        musicButton.setOnClickListener(new MusicClickListener(this));
        editButton = (Button)findViewById(R.id.btnEdit);
        // Hidden until setEditable shows it for pages that allow editing.
        editButton.setVisibility(View.INVISIBLE);
        editLabel = (TextView)findViewById(R.id.lblEdit);
    	if(albumItem != null)
    	{
            editLabel.setText(albumItem.getSubtitle());
            editLabel.setVisibility(View.VISIBLE);
    	}
		// Runs last, once albumInfo is known, so the background resource for the album can be
		// prepared.
		prepareCache();
	}
	
	/**
	 * Returns the text after the last slash, so "a/b/c" gives "c". A string without a slash comes
	 * back whole, because lastIndexOf gives -1 and substring(0) keeps everything. A null input
	 * throws inside the try, and the method returns null.
	 */
	public String getLastSegment(String srcPaths)
	{
		String result = null;
		try{
			int pos = srcPaths.lastIndexOf("/");
			result = srcPaths.substring(pos+1);	
		}
		catch(Exception ex)
		{
			
		}
		
		
		return result;
		
	}
		
	/**
	 * Returns a factor of at most 1 that shrinks the 320 by 480 design so it fits above a 150 dp
	 * margin. For a 1080 by 1920 screen, the ratio 0.5625 is not wider than 2:3, so scale is
	 * 1080/320 = 3.375 and the expected height is 1620. If the margin comes to 450 px, 1620 + 450
	 * exceeds 1920, so the factor is (1920 - 450) / 1620, about 0.907.
	 */
	private float computeModifyScale()
	{
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float baseWidth = 320.0f;
		float baseHeight = 480.0f;
		// Compute scale
		float marginheight = DisplayUtil.dpToPx(this, 130.0f + 20);
		float screenDiv = metrics.widthPixels / (float) metrics.heightPixels;
		
		float scale = metrics.widthPixels / baseWidth;
		// Screens wider than 2:3 scale by height, so the design's full height fits and the width
		// is what falls short.
		if (screenDiv > baseWidth / baseHeight) {
			Log.v(LOG_TAG, "Using height as scale referance");
			scale = metrics.heightPixels / baseHeight;
		}			
		float expectedHeight = scale * baseHeight;
		float modifyScale = 1.0f;
		// When the design plus margin already fits, the factor stays 1.0 and the frame keeps its
		// full size.
		if (expectedHeight + marginheight > metrics.heightPixels) {
			float properHeight = metrics.heightPixels - marginheight;
			modifyScale = properHeight / expectedHeight;
			
		}
		
		Log.v(LOG_TAG, TMyAlbumPageActivity.class.getSimpleName() + " ModifyScale :" + modifyScale);
		return modifyScale;
	}
	
	/**
	 * Sizes the compose frame to keep the 2:3 design ratio after applying computeModifyScale. In
	 * the 1080 by 1920 example with a factor of 0.907, scale is 3.375 × 0.907 ≈ 3.06. The width
	 * becomes 1080 × 0.907 ≈ 980 and the height 3.06 × 480 ≈ 1470, which is again 2:3.
	 */
	private void adjustComposeLayout()
	{
		if(composeLayout != null)
		{
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			float baseWidth = 320.0f;
			float baseHeight = 480.0f;
			// Compute scale
			float screenDiv = metrics.widthPixels / (float) metrics.heightPixels;
			float modifyScale = computeModifyScale();
			float scale = metrics.widthPixels / baseWidth * modifyScale;
			
			boolean useHeight = false;
			if (screenDiv > baseWidth / baseHeight) {
				Log.v(LOG_TAG, "Using height as scale referance");
				useHeight = true;
				scale = metrics.heightPixels / baseHeight * modifyScale;
			}											
			
			
			
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) composeLayout.getLayoutParams();
			lp.width = (int) (metrics.widthPixels * modifyScale);
			lp.height = (int) (scale * baseHeight);
			// On wide screens the roles swap: the height is the shrunken screen height, and the
			// width follows from the scaled 320 base.
			if (useHeight)
			{
				lp.width = (int) (scale * baseWidth);
				lp.height = (int) (metrics.heightPixels * modifyScale);
			}
				
			composeLayout.setLayoutParams(lp);
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps an upload dialog from outliving the activity's window.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
		super.onDestroy();
		
	}

	/**
	 * Network albums use the detail image in the manager's cache folder under the album's network
	 * directory. Local ones pass the background name with the local flag set. Nothing is prepared
	 * when albumInfo or the chosen name is null.
	 */
	private void prepareCache()
	{
		if(albumInfo != null)
		{
			boolean isLocal = false;
			String bgImage = null;
			if(albumInfo.resourceType == AblumResourceType.NETWORK)
			{
				bgImage = TAblumManager.instance().getAblumCacheDir() + "/" + albumInfo.networkDir + "/" + albumInfo.getDetailName();
			}
			else 
			{
				isLocal = true;
				bgImage = albumInfo.getBackgroundName();		
			}
			
			if(bgImage != null)
			{
				CacheReleaser.from(getApplicationContext()).prepare(bgImage, true, isLocal);
			}
		}
	}

	
	
	/**
	 * A selected button means muted. Selecting pauses playback if it is playing, and deselecting
	 * plays again. musicPaused mirrors the state for onResume.
	 */
	private void toggleMusic(View v) {
	    musicButton.setSelected(!musicButton.isSelected());

	    if(musicButton.isSelected())
	    {	
			if(CacheReleaser.from(getApplicationContext()).isPlaying())
			{
		    	CacheReleaser.from(getApplicationContext()).pause();
	    	}
			
			musicPaused = true;
	    }
	    else
	    {
	    	CacheReleaser.from(getApplicationContext()).play();
	    	musicPaused = false;
	    }
	}
	
	@Override
	public void onPause() {
		super.onPause();
		curlView.onPause();
	
		// Music pauses on every pause, whatever the mute state, so it never keeps playing behind
		// another screen.
		CacheReleaser.from(getApplicationContext()).pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		curlView.onResume();
		curlView.setBackgroundColor(0xFFf4f4f4);
		// Playback resumes only if the user has not muted it with the music button.
		if (!musicPaused) {
			CacheReleaser.from(getApplicationContext()).play();
		}
		
	}

	/**
	 * The success flag is not passed on: SaveResultRunnable receives only the activity.
	 * runOnUiThread lets callers on worker threads report back safely for view work.
	 */
	public void onSaveResult(Boolean isSuccess)
	{
		this.runOnUiThread(new SaveResultRunnable(this));
	}
	
	/**
	 * Builds the album's folder under the manager's cache directory and creates it, with parents,
	 * when absent. The mkdirs result is not checked, so the path comes back even if creation
	 * failed.
	 */
	public String getCacheDirFor(String albumName)
	{
		String cacheDir = TAblumManager.instance().getAblumCacheDir() + "/" + albumName;
		File fCacheDir = new File(cacheDir);
		if (!fCacheDir.exists())
		{
			fCacheDir.mkdirs();
		}
		return cacheDir;
	}


	/**
	 * Zips every entry listed in the album cache folder into albumName.zip beside that folder and
	 * returns the zip's absolute path, or null when zipping throws IOException. getCacheDirFor
	 * creates the folder, so the exists check fails only when mkdirs failed. In that case the path
	 * is still returned and no new zip is written, so uploadZip posts whatever file already sits
	 * there, or dismisses its dialog if none does.
	 */
	public String zipAlbum()
	{
		String zipPathName = null;
		String zipName = albumName + ".zip";
		String ablumCacheDir = TAblumManager.instance().getAblumCacheDir();
		
		File	 zipFile = new File(ablumCacheDir, zipName);
		
		
		String albumDir = getCacheDirFor(albumName) ;
		
		File fCacheDir = new File(albumDir);
		
		if(fCacheDir.exists())
		{
			

					File[] files = fCacheDir.listFiles();
					
				
						try {
							ZipUtils.zipFiles(files, zipFile);
						} catch (IOException e) {
							e.printStackTrace();
							return null;
						}				
				
			
		}
		zipPathName = zipFile.getAbsolutePath();
		return zipPathName;
		
		
	}
	

	/**
	 * Builds the menu once. The locale is therefore checked only on the first share, and later
	 * calls leave the existing menu untouched.
	 */
	private void initShareMenu()
	{
		if(actionMenu == null){
			ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		        
		    HashMap<String, Object> map = new HashMap<String, Object>();
			// The first entry has no tag; it is styled as a grey title row with a rounded white
			// background.
			map.put(ActionMenu.KEY_TITLE, getResources().getString(R.string.share));
			map.put(ActionMenu.KEY_TEXT_COLOR, 0xff888888);
			map.put(ActionMenu.KEY_TEXT_SIZE, 14);
			map.put(ActionMenu.KEY_ICON, R.drawable.color_white_radius_3dp);
			list.add(map);
			
			HashMap<String, Object> mapMoment = new HashMap<String, Object>();
			mapMoment.put(ActionMenu.KEY_TITLE, getResources().getString(R.string.moment));
			mapMoment.put(ActionMenu.KEY_TAG, "WxMoment");

			list.add(mapMoment);
			
			HashMap<String, Object> mapFriend = new HashMap<String, Object>();
			mapFriend.put(ActionMenu.KEY_TITLE, getResources().getString(R.string.wechat));
			mapFriend.put(ActionMenu.KEY_TAG, "WeChat");
			list.add(mapFriend);
			
			HashMap<String, Object> mapQzone = new HashMap<String, Object>();
			mapQzone.put(ActionMenu.KEY_TITLE, getResources().getString(R.string.qq_zone));
			mapQzone.put(ActionMenu.KEY_TAG, "QQZone");
			
			HashMap<String, Object> mapQQ = new HashMap<String, Object>();
			mapQQ.put(ActionMenu.KEY_TITLE, getResources().getString(R.string.qq_friends));
			mapQQ.put(ActionMenu.KEY_TAG, "QQFriend");
			
			HashMap<String, Object> mapSina = new HashMap<String, Object>();
			mapSina.put(ActionMenu.KEY_TITLE, getResources().getString(R.string.share_to_sina));
			mapSina.put(ActionMenu.KEY_TAG, "Weibo");
			
			HashMap<String, Object> mapFacebook = new HashMap<String, Object>();
			mapFacebook.put(ActionMenu.KEY_TITLE, "Facebook");
			mapFacebook.put(ActionMenu.KEY_TAG, "FaceBook");
			
			HashMap<String, Object> mapWhatsApp = new HashMap<String, Object>();
			mapWhatsApp.put(ActionMenu.KEY_TITLE, "WhatsApp");
			mapWhatsApp.put(ActionMenu.KEY_TAG, "WhatsApp");
			
			HashMap<String, Object> mapLine = new HashMap<String, Object>();
			mapLine.put(ActionMenu.KEY_TITLE, "Line");
			mapLine.put(ActionMenu.KEY_TAG, "Line");
				
			 
			// The Chinese-locale order is title, Moment, WeChat, Weibo, QQ Zone, QQ, Facebook,
			// WhatsApp, and Line never appears. QQ Zone and QQ are added only in this branch.
			if (DisplayUtil.isChineseLocale()) {
				list.add(mapSina);
				list.add(mapQzone);
				list.add(mapQQ);
				list.add(mapFacebook);
				list.add(mapWhatsApp);
			}
			else {
				// Each insert at index 1 pushes earlier ones down. Line goes in first, then
				// WhatsApp, then Facebook, so the final order is title, Facebook, WhatsApp, Line,
				// Moment, WeChat.
				list.add(1, mapLine);
				list.add(1, mapWhatsApp);
				list.add(1, mapFacebook);
			}
				
			actionMenu = new ActionMenu(this, list);
			// The listener receives the same list, so a tapped position maps back to its tag and
			// reaches shareTo through selectItem.
			actionMenu.setSelectListener(new PageSelectListener(this, list));
		}
		
	}


	private String getZipForUpload() {
		String result = null;
		result = zipAlbum();		

		return result;
	}

	/**
	 * Takes a menu tag and shares the album to that service. A null tag, or a missing target app,
	 * does nothing beyond the install check's toast.
	 */
	private void shareTo(String tag)
	{
		
		if(tag != null)
		{

			// Only the FaceBook tag keeps this first endpoint. Every other tag, whether matched by
			// the first test or not, switches to the second.
			String uploadUrl = "https://api.upload-one.example/home/album/v1/";
			if ((tag.equalsIgnoreCase("WxMoment")) || (tag.equalsIgnoreCase("WeChat")) || (tag.equalsIgnoreCase("QQZone") )
					|| (tag.equalsIgnoreCase("QQFriend")) || (tag.equalsIgnoreCase("Weibo"))) {
				uploadUrl = "https://api.upload-two.example/home/album/v1/";
			} else if (!tag.equalsIgnoreCase("FaceBook"))
				uploadUrl = "https://api.upload-two.example/home/album/v1/";
			
			if(checkAppInstalled(tag))
			{
				// Both stored links must be set. Facebook receives the local path, which
				// handleUploadResponse fills from the response's url field; the other services
				// receive the cover link from url_cn.
				if(albumItem != null && albumItem.getLocalPath() != null && albumItem.getCoverUrl() != null )
				{
					// already uploaded: share the stored links
					if(tag.equalsIgnoreCase("WeChat"))
						shareToWeChat(albumItem.getCoverUrl());
					else if(tag.equalsIgnoreCase("WxMoment"))
						shareToMoment(albumItem.getCoverUrl());
					else if(tag.equalsIgnoreCase("FaceBook"))
						shareToFacebook(albumItem.getLocalPath());
					else if(tag.equalsIgnoreCase("QQZone"))
						shareToQZone(albumItem.getCoverUrl());
					else if(tag.equalsIgnoreCase("QQFriend"))
						shareToQQFriend(albumItem.getCoverUrl());
					else if(tag.equalsIgnoreCase("Weibo"))
						shareToWeibo(albumItem.getCoverUrl());
					else if(tag.equalsIgnoreCase("Line"))
						shareToLine(albumItem.getCoverUrl());
					else if(tag.equalsIgnoreCase("WhatsApp"))
						shareToWhatsApp(albumItem.getCoverUrl());
				}
				else
				{
					// A null path from a failed zip makes new File(null) throw inside uploadZip.
					// That exception is caught below and reported as a failed upload.
					String zipPathName = getZipForUpload();
					Log.v(LOG_TAG, "TMyAlbumPageActivity" + "upload with zipfile : " + zipPathName);	
					// Anything thrown while setting up the upload is logged, closes the dialog and
					// shows the failed-upload toast. Failures after the request is sent are left
					// to the response handler.
					try {
						uploadZip(zipPathName, uploadUrl,tag);
					} catch (Exception e) {
						Log.e(LOG_TAG, "upload setup failed", e);
						dismissProgress();
						Toast.makeText(this, getResources().getString(R.string.UpLoad_failed_tip), Toast.LENGTH_SHORT).show();
					}
				}
			}
				
		}
		
		
	}
	
	
	/**
	 * Returns true for any tag it does not list, so unrecognised tags pass through to sharing. For
	 * listed tags it checks the matching app and shows a service-specific toast when that app is
	 * absent. Both WeChat tags use the same helper check.
	 */
	private boolean checkAppInstalled(String tag)
	{
		boolean result = true;
		if(tag.equalsIgnoreCase("WeChat"))
		{
			result = getWeChatHelper().isInstalled();
			if(result == false)
			{
				Toast.makeText(this, getResources().getString(R.string.shareWechatNotInstall), Toast.LENGTH_SHORT).show();
			}
		}
		else if(tag.equalsIgnoreCase("WxMoment"))
		{
			result = getWeChatHelper().isInstalled();
			if(result == false)
			{
				Toast.makeText(this,   getResources().getString(R.string.shareWechatNotInstall), Toast.LENGTH_SHORT).show();
			}
		}
		else if(tag.equalsIgnoreCase("FaceBook"))
		{
			result = isFacebookInstalled();
			if(result == false)
			{
				Toast.makeText(this,  getResources().getString(R.string.shareFacebookNotInstall), Toast.LENGTH_SHORT).show();
			}
		}
		else if(tag.equalsIgnoreCase("QQZone"))
		{
			result = DisplayUtil.isPackageInstalled(this, "com.qzone");
			if(result == false)
			{
				Toast.makeText(this, getResources().getString(R.string.shareQzoneNotInstall), Toast.LENGTH_SHORT).show();
			}
				
		}
		else if(tag.equalsIgnoreCase("QQFriend"))
		{
			result = DisplayUtil.isPackageInstalled(this, "com.tencent.mobileqq");
			if(result == false)
			{
				Toast.makeText(this,  getResources().getString(R.string.shareQQNotInstall), Toast.LENGTH_SHORT).show();
			}
		}
		else if(tag.equalsIgnoreCase("Weibo"))
		{
			result = DisplayUtil.isPackageInstalled(this, "com.sina.weibo");
			if(result == false)
			{
				Toast.makeText(this,  getResources().getString(R.string.shareSinaNotInstall), Toast.LENGTH_SHORT).show();
			}
		}
		else if(tag.equalsIgnoreCase("Line"))
		{
			result = DisplayUtil.isPackageInstalled(this, "jp.naver.line.android");
			if(result == false)
			{
				Toast.makeText(this,  getResources().getString(R.string.shareLineNotInstall), Toast.LENGTH_SHORT).show();
			}
		}
		else if(tag.equalsIgnoreCase("WhatsApp"))
		{
			result = DisplayUtil.isPackageInstalled(this, "com.whatsapp");
			if(result == false)
			{
				Toast.makeText(this, getResources().getString(R.string.shareWhatsAppNotInstall), Toast.LENGTH_SHORT).show();
			}
		}
		
		
		return result;
	}

	private void handleUploadResponse(JSONObject response,String tagName)
	{
		// status starts at 1, so a missing or null status counts as success. A non-integer status
		// is logged and also left at 1, so it too counts as success.
		int status = 1;
		String info = "";
		
		String localUrl = "";
		String coverUrl = "";
		
		if(!response.isNull("status"))
		{
			try {
				status = response.getInt("status");

				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Any other status reads the optional info text, shows the failed-upload toast, logs an
		// analytics error event with that text and stops.
		if(status != 1)
		{
			try {
				info = response.getString("info");
				
	
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.e("upload......", "upload finish with error : " + info);
			Toast.makeText(this, getResources().getString(R.string.UpLoad_failed_tip), Toast.LENGTH_SHORT).show();
			
			Map<String, String> articleParams = new HashMap<String, String>();
			articleParams.put("status_error", info);
			FlurryAgent.logEvent("musicbook_uploadError", articleParams);
			
			return;
		}
		else
		{
			try {
				JSONObject dataObject = response.getJSONObject("data");
				localUrl =  dataObject.getString("url");
				// Both fields must be present. A missing data object or field throws, logs a
				// data_error event and returns without a toast. The success event is logged before
				// the values are checked for emptiness.
				coverUrl =  dataObject.getString("url_cn");				
				
				 Map<String, String> articleParams = new HashMap<String, String>(); 

				 articleParams.put("upload_success", "dataSuccess"); 
				 FlurryAgent.logEvent("musicbook_uploadSuccess", articleParams); 
				 				 
				 
			} catch (JSONException e) {
				e.printStackTrace();
				Map<String, String> articleParams = new HashMap<String, String>(); 

				 articleParams.put("data_error", "data crash"); 
				 FlurryAgent.logEvent("musicbook_uploadError", articleParams); 
				
				return;
			}
		}
		
		// Empty strings from the server skip both storing and sharing.
		if(localUrl.length() > 0 && coverUrl.length() > 0)
		{
			if(albumItem != null)
			{
				albumItem.setLocalPath(localUrl);
				albumItem.setCoverUrl(coverUrl);
				// Persists the links so the next share of this album skips the upload and takes
				// the stored-link branch in shareTo.
				TAblumManager.instance().updateMyAblumInfo(albumItem);
				
				// Deletes a zip named after the image folder path, if one exists there.
				String zipPathName = albumItem.getImageUrl() + ".zip";
				File	 zipFile = new File(zipPathName);
				if(zipFile.exists())
				{
					zipFile.delete();
				}
			}
			
			// Mirrors the dispatch in shareTo: Facebook receives the url field, and every other
			// service receives the url_cn cover link.
			if(tagName.equalsIgnoreCase("WxMoment"))
				shareToMoment(coverUrl);
			else if(tagName.equalsIgnoreCase("WeChat"))
				shareToWeChat(coverUrl);
			else if(tagName.equalsIgnoreCase("FaceBook"))
				shareToFacebook(localUrl);
			else if(tagName.equalsIgnoreCase("Weibo"))
				shareToWeibo(coverUrl);
			else if(tagName.equalsIgnoreCase("QQZone"))
				shareToQZone(coverUrl);
			else if(tagName.equalsIgnoreCase("QQFriend"))
				shareToQQFriend(coverUrl);
			else if(tagName.equalsIgnoreCase("Line"))
				shareToLine(coverUrl);
			else if(tagName.equalsIgnoreCase("WhatsApp"))
				shareToWhatsApp(coverUrl);
			
		}
		
		
	}
		
	private void uploadZip(String zipPathName, String url, final String tagName) throws FileNotFoundException { 
		        // The dialog opens before the file check. For a missing or empty file it is
		        // dismissed right here; after a post it stays up while the request runs.
		        showProgress(getString(R.string.UpLoading) + "...");
	             // A null path makes this constructor throw, and shareTo's catch turns that into
	             // the failed-upload toast.
	             File zipFile = new File(zipPathName);
	             
	             if(zipFile.exists() && zipFile.length() > 0)
	     		{
		            
		            AsyncHttpClient client = new AsyncHttpClient();
		        	RequestParams params = new RequestParams();
		    
		        	// The archive is sent as a multipart file field named pics.
		        	params.put("pics", zipFile);
		        	// The post is asynchronous. The handler gets the activity and tag, and
		        	// handleUploadResponse is the public hook through which a result can come
		        	// back.
		        	client.post(ServerSettings.rebase(url),params, new MyAlbumUploadResponseHandler(this,tagName));
	     			
	             
			}
	             else
	             {
	            	 dismissProgress();
	             }
	}
	
	private WeChatShareHelper getWeChatHelper() {
		if (weChatHelper == null) {
			weChatHelper = new WeChatShareHelper(this);
		}
		return weChatHelper;
	}
	
	/**
	 * Does nothing for a null or empty link. The last argument true is the only difference from
	 * shareToWeChat, which passes false. The cover bitmap is loaded only when the album names a
	 * cover; otherwise null goes to the helper. The analytics event is logged whatever shareLink
	 * returns.
	 */
	private void shareToMoment(String url) {
		
		if(url != null && url.length() > 0) {
			final String shareLink = url;
			String shareTitle = editLabel.getText().toString();
			String ablumicon = albumInfo.getCoverName();
			Bitmap bmp = null;
			if(ablumicon!=null&&ablumicon.length()>0){
				bmp = albumInfo.loadCoverBitmap();
			}
			boolean isSuccess = getWeChatHelper().shareLink(shareLink, shareTitle, "", bmp, true);
			Log.v(LOG_TAG, "TMyAlbumPageActivity isSuccess isSuccess:" + isSuccess);
			
			//share to moment 
			Map<String, String> articleParams = new HashMap<String, String>(); 
			articleParams.put("share", "moment"); 
			FlurryAgent.logEvent("musicbook_shareEvent", articleParams);
		}
	}
	
	private void shareToWeChat(String url) {
		if (url != null && url.length() > 0) {
			final String shareLink = url;
			String shareTitle = editLabel.getText().toString();
			String ablumicon = albumInfo.getCoverName();
			Bitmap bmp = null;
			if(ablumicon!=null&&ablumicon.length()>0){
				bmp = albumInfo.loadCoverBitmap();
			}
			boolean isSuccess = getWeChatHelper().shareLink(shareLink, shareTitle, "", bmp, false);
			Log.v(LOG_TAG, "TMyAlbumPageActivity isSuccess isSuccess:" + isSuccess);
			
					//share to wechat 
				Map<String, String> articleParams = new HashMap<String, String>(); 
				articleParams.put("share", "wechat"); 
				FlurryAgent.logEvent("musicbook_shareEvent", articleParams);
		}	
	}
		
	/**
	 * Uses the subtitle label as the share text. A locale-dependent prefix is added when that text
	 * is empty or equals either of the album's preview paths; an empty label gives the prefix
	 * alone.
	 */
	public String getShareText(){
		String shareText = editLabel.getText().toString();
		String preShareText = DisplayUtil.isChineseLocale() ? "我的相册：" : "My MusicBook: ";
		
		if (shareText.equalsIgnoreCase(albumInfo.getPreviewPath()) ||
				shareText.equalsIgnoreCase("") ||
				shareText.equalsIgnoreCase(albumInfo.getCnPreviewPath()))
			shareText = preShareText + editLabel.getText().toString();
		return shareText;			
	}
	
	private void shareToQZone(String url) {
		if (url != null && url.length() > 0) {
			
			//shareToQzone 
			Map<String, String> articleParams = new HashMap<String, String>(); 
			articleParams.put("share", "QQZone"); 
			FlurryAgent.logEvent("musicbook_shareEvent", articleParams);
			
			String shareText = getShareText();
			// Sends the detail image through shareWithPackage, with the link appended to the text.
			shareWithPackage(this, "com.qzone", shareText, shareText + " " + url);
		}
		
	}
	
	private void shareToQQFriend(String url) {
		if (url != null && url.length() > 0) {
			
			//shareToQQFriend 
			Map<String, String> articleParams = new HashMap<String, String>(); 
			articleParams.put("share", "QQFriend"); 
			FlurryAgent.logEvent("musicbook_shareEvent", articleParams);
			
			String shareText = getShareText();
			// Sends text only, with no image, straight to the target package. The title carries
			// the share text, and the body carries the share text plus the link.
			Intent share = new Intent("android.intent.action.SEND");
			share.setType("text/*");
			share.putExtra(Intent.EXTRA_TITLE, shareText);
			share.putExtra(Intent.EXTRA_TEXT, shareText + " " + url);
			share.setPackage("com.tencent.mobileqq");
			startActivity(share);
		}
		
	}
	
	private void shareToWeibo(String url) {
		if (url != null && url.length() > 0) {

			//shareToWeibo 
			Map<String, String> articleParams = new HashMap<String, String>(); 
			articleParams.put("share", "Weibo"); 
			FlurryAgent.logEvent("musicbook_shareEvent", articleParams);
			
			String shareText = getShareText();
			shareWithPackage(this, "com.sina.weibo", shareText, shareText + " " + url);
		}
		
	}
	
	private void shareToLine(String url) {
		if (url != null && url.length() > 0) {
			
			//shareToLine 
			Map<String, String> articleParams = new HashMap<String, String>(); 
			articleParams.put("share", "Line"); 
			FlurryAgent.logEvent("musicbook_shareEvent", articleParams);
			
			String shareText = getShareText();
			// Text only: the share text and the link in one plain-text extra, addressed to the
			// target package.
			Intent share = new Intent("android.intent.action.SEND");
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, shareText + " " + url);
			share.setPackage("jp.naver.line.android");
			startActivity(share);
		}
	}
	
	private void shareToWhatsApp(String url) {
		if (url != null && url.length() > 0) {
			
			//shareToWhatApp 
			Map<String, String> articleParams = new HashMap<String, String>(); 
			articleParams.put("share", "WhatApp"); 
			FlurryAgent.logEvent("musicbook_shareEvent", articleParams);
			
			String shareText = getShareText();
			shareWithPackage(this, "com.whatsapp", shareText, shareText + " " + url);
			
		}
	}
	
	
	/**
	 * Loads the album's detail bitmap, writes it to a fixed file name and sends that file with the
	 * subject and text to one package. Any exception is swallowed, so when the share cannot start
	 * the user sees nothing.
	 */
	private void shareWithPackage(Context activity, 
					   String packageTarget, String shareSubject, String shareContent) {
		try {
			Bitmap Bitmap = albumInfo.loadDetailBitmap();
			String filePath = BitmapRecycler.saveBitmapToFile("insta_share.png", Bitmap);
			
			Uri uri = Uri.fromFile(new File(filePath));
			// The bitmap is recycled once written, because the intent carries only the file Uri.
			if(Bitmap != null && !Bitmap.isRecycled())
			{
				Bitmap.recycle();
			}
			
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("image/*");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
			sharingIntent.putExtra(Intent.EXTRA_TITLE, shareSubject);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
			sharingIntent.setPackage(packageTarget);
			activity.startActivity(sharingIntent);
					 
		} catch (Exception ex) {
		}
	}
		
	/**
	 * Unlike the other targets, this shares even a null or empty url and passes the saved state to
	 * the helper. It picks a locale-dependent theme line, checking simplified Chinese before
	 * traditional Chinese, with English as the fallback.
	 */
	private void shareToFacebook(String url) {
		Log.v(LOG_TAG, "TMyAlbumPageActivity sharetoFacebook:" + url);
		FacebookShareHelper helper=FacebookShareHelper.newInstance(this, savedState);
		String maginTheme = "My MusicBook";
		if (DisplayUtil.isChineseLocale())
			maginTheme = "我的音乐相册";
		else if (DisplayUtil.isTraditionalChinese())
			maginTheme = "我的音樂相冊";
		helper.share(url, "ObroRa",editLabel.getText().toString(),  maginTheme, "", "",albumInfo.getTitleName());
		
		//share to shareToFacebook 
		Map<String, String> articleParams = new HashMap<String, String>(); 
		articleParams.put("share", "facebook"); 
		FlurryAgent.logEvent("musicbook_shareEvent", articleParams);
	}
	
	public boolean isFacebookInstalled() {
		return AppManager.isAppInstalled(getApplicationContext(), "com.facebook.katana");
	}
	
	public void showSoftKeyboard(View v) {
		// The keyboard is requested only if the view accepts focus. SHOW_IMPLICIT lets the system
		// decline to show it.
		if (v.requestFocus()) {
			InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
		}
	}
	
	public void hideSoftKeyborad(View v) {
		// A null view is ignored; otherwise the keyboard attached to the view's window token is
		// hidden.
		if (v != null) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);  
		}
	}
	
	protected void showProgress(String message)
	{
		// Opens at most one dialog. It skips while one is already showing or the activity is
		// finishing, and a failing show is reported to Crashlytics rather than thrown.
		if ((progressDialog == null || !progressDialog.isShowing())
				&& !this.isFinishing()) {
			try {							
				progressDialog = ProgressDialog.show(this, "", message);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}

	}
	
	public void dismissProgress()
	{
		// Clears the field only after a successful dismiss. While finishing it does nothing, which
		// leaves the dialog for onDestroy to close.
		if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
			try {
				progressDialog.dismiss();
				progressDialog = null;
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
		
	}
}
