/*
 * Shows the album styles available to the user, merging the locally known styles with a catalogue
 * downloaded from the server. onCreate keeps the local styles whose iconName tag matches the
 * locale ("chinese" or "english") or is "all". It adds spacer views and wires the adapter and
 * buttons to listener objects. It then calls loadAblumStyles, which first tries the cached JSON
 * and asks the server only when that fails. loadFromJson puts server entries in front of the
 * shared ablumInfos list, which is the list the adapter displays. The static accessors give the
 * listener and response-handler classes, which are built with this activity, access to private
 * members such as the needsArchive flag.
 */
package com.obrora.ablum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brinedor.ad.FotoAdFactory;
import com.brinedor.adbuttonlib.TWebBrowActivity;
import com.obrora.ablum.TAblumManager;
import com.obrora.ablum.albumpage.TAlbumPageActivity;
import com.obrora.ablum.model.AblumResourceType;
import com.obrora.ablum.model.TAblumStyleListAdapter;
import com.obrora.activity.FullscreenActivity;
import com.obrora.application.ObroRaApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AblumMaterialLoader;
import unnamed.AblumStyleCancelListener;
import unnamed.AblumStyleCellItemListener;
import unnamed.AblumStyleDataCache;
import unnamed.AblumStyleResponseHandler;
import unnamed.AblumStyleSaveListener;
import unnamed.AlbumInfo;
import unnamed.AnalyticsManager;
import unnamed.AppUtils;
import unnamed.CacheReleaser;
import unnamed.CellItemListener;
import unnamed.JsonUtil;
import unnamed.NetworkUtils;
import unnamed.ServerSettings;

public class TAblumStyleActivity extends FullscreenActivity {

	private FrameLayout cancelButton, saveButton;
	private TAblumStyleListAdapter adapter;
	private List<AlbumInfo> ablumInfos;
	private CellItemListener cellItemListener;
	private ListView listView;
	private AblumStyleDataCache dataCache;
	/**
	 * Set through setNeedsArchive; onStop clears it before starting the archive, so one request to
	 * archive causes at most one archive.
	 */
	private boolean needsArchive;
    private RelativeLayout bannerContainer;

	public TAblumStyleActivity() {
         needsArchive = false;
		ablumInfos = new ArrayList<AlbumInfo>();
	}

	// Accessors used by the listener classes.
	public static AblumStyleDataCache getDataCache(TAblumStyleActivity activity) {
		return activity.dataCache;
	}

	public static void openWebPage(TAblumStyleActivity activity, AlbumInfo info) {
		activity.openWebPage(info);
	}

	public static boolean loadFromJson(TAblumStyleActivity activity, JSONObject json) {
		return activity.loadFromJson(json);
	}

	/**
	 * Returns the value that was passed in, not the previous value of the flag.
	 */
	public static boolean setNeedsArchive(TAblumStyleActivity activity, boolean needsArchive) {
		activity.needsArchive = needsArchive;
		return needsArchive;
	}

	public static void openAlbumPage(TAblumStyleActivity activity, AlbumInfo info) {
		activity.openAlbumPage(info);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ablum_style);
        bannerContainer = (RelativeLayout) findViewById(R.id.bannerContainerID);

		// Despite its name, this 10dp value is the height of a blank header spacer placed above
		// the first row.
		int margin = AppUtils.dpToPx(this, 10.0F);
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, margin);
		View headerView = new View(this);
		headerView.setLayoutParams(lp);

        // When offline the banner area is hidden; updateAdBanner checks the network again, so no
        // banner is created in that case.
        if(!NetworkUtils.isNetworkAvailable(this)) {bannerContainer.setVisibility(View.GONE);};

		listView = (ListView) findViewById(R.id.ablumstyle_listveiw);
		List<AlbumInfo> albums = TAblumManager.instance().getAllAblumStyles();
		if (albums != null) {
			ablumInfos.clear();
			for (int i = 0; i < albums.size(); i++) {
				AlbumInfo albumInfo = albums.get(i);
				// Entries with a null iconName are dropped, and tags are matched
				// case-insensitively. For example, under a Chinese locale "All" and "CHINESE" are
				// kept, while "english" is skipped.
				if (albumInfo != null && albumInfo.iconName != null) {
					
					if(AppUtils.isChineseLocale()){
						
						if (albumInfo.iconName.equalsIgnoreCase("chinese")
								|| albumInfo.iconName.equalsIgnoreCase("all")) {
							ablumInfos.add(albumInfo);
							continue;
						}
					}else{
						
						if (albumInfo.iconName.equalsIgnoreCase("english")
								|| albumInfo.iconName.equalsIgnoreCase("all")) {
							ablumInfos.add(albumInfo);
							continue;
						}
					}

				}

			}
		}

		// The header and footer are added before setAdapter, which older ListView versions
		// require.
		listView.addHeaderView(headerView);

		View footerView = new View(this);
		footerView.setBackgroundColor(Color.rgb(38, 38, 38));
		footerView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 50.0F)));
		listView.addFooterView(footerView);

		cellItemListener = getCellItemListener();
		// The adapter gets the same ablumInfos list object that loadFromJson later prepends to and
		// passes back through setItemInfos.
		adapter = new TAblumStyleListAdapter(this, ablumInfos);
		listView.setAdapter(adapter);
		adapter.setCellItemLisener(cellItemListener);
		cancelButton = (FrameLayout) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new AblumStyleCancelListener(this));
		saveButton = (FrameLayout) findViewById(R.id.btn_save);
		saveButton.setOnClickListener(new AblumStyleSaveListener(this));

		// The cache must be assigned before loadAblumStyles, which reads it immediately.
		dataCache = AblumStyleDataCache.getInstance(this);
		loadAblumStyles();
        updateAdBanner();
	}
	private void updateAdBanner() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            FotoAdFactory.createAdBanner(this, bannerContainer);
        }
    }

	@Override
	protected void onResume() {
		Log.v("TAblumStyleActivity", "TAblumStyleActivity onResume");
		AnalyticsManager.getInstance().trackScreenSync(
				ObroRaApplication.appContext, "音乐相册页面");
		AnalyticsManager.getInstance().logEventWithLabel(
				ObroRaApplication.appContext, "事件监听", "音乐相册页面",
				"onresume");
		super.onResume();
	}

	@Override
	protected void onStop() {
		if (needsArchive) {
			needsArchive = false;
			TAblumManager.instance().asynArchiveAblumStyles();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		try {
			ImageLoader.getInstance().clearMemoryCache();
		} catch (Exception exception) {

		}
		CacheReleaser.getInstance(getApplicationContext()).release();

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().logEventWithLabel(
				ObroRaApplication.appContext, "事件监听", "音乐相册页面",
				"onpause");
	}

	/**
	 * The extra carries the album id, which loadFromJson stores in selectedIndex.
	 */
	private void openAlbumPage(AlbumInfo info) {
		Intent intent = new Intent(this, TAlbumPageActivity.class);
		intent.putExtra("SelectedTAblumInfoId", info.getSelectedIndex());
		startActivity(intent);
	}

	private void openWebPage(AlbumInfo info) {
		// logoPath holds the h5AdUrl value set in loadFromJson, and it is opened in the in-app
		// browser.
		String url = info.logoPath;
		Intent webActivity = new Intent(this, TWebBrowActivity.class);
		webActivity.putExtra("webUriString", url);
		startActivity(webActivity);
	}

	/**
	 * Creates the listener once and returns that same instance on later calls.
	 */
	private CellItemListener getCellItemListener() {
		if (cellItemListener == null) {
			cellItemListener = new AblumStyleCellItemListener(this);
		}
		return cellItemListener;
	}

	/**
	 * Does nothing while offline. reload stays true when the cached entry is missing or
	 * loadFromJson returns false, and only then is a server request made.
	 */
	private void loadAblumStyles() {
		// check network

		if (AppUtils.isOnline(this)) {
			// check cache
			boolean reload = true;
			JSONObject json = dataCache.getJson("json_newAblumLibrary");
			if (json != null) {
				Log.v("TAblumStyleActivity", "TAblumStyleActivityget data from Cache");
				if (loadFromJson(json)) {
					
					reload = false;
				}
			}
			
			if (reload) {
				Log.v("TAblumStyleActivity", "TAblumStyleActivityget data from server");
				String url = AblumMaterialLoader.buildMaterialsUrl();

				AsyncHttpClient client = new AsyncHttpClient();
				// The connect timeout is 20 seconds. The built URL is passed through
				// ServerSettings.rebase before the request, and the reply goes to
				// AblumStyleResponseHandler.
				client.setConnectTimeout(20 * 1000);
				client.get(ServerSettings.rebase(url), null, new AblumStyleResponseHandler(this));
			}
		}
	}

	

	private void removeAblumById(int ablumid) {
		if (ablumInfos == null)
			return;
		// Removes only the first album with a matching id. The loop breaks right after the
		// removal, so the iterator is never advanced over the changed list.
		for (Iterator<AlbumInfo> iterator = ablumInfos.iterator(); iterator
				.hasNext();) {
			AlbumInfo albumInfo = iterator.next();
			if (albumInfo.getSelectedIndex() == ablumid) {
				ablumInfos.remove(albumInfo);
				break;
			}
		}
	}

	/**
	 * Linear scan comparing the id stored in selectedIndex. It returns false for a null list.
	 */
	private boolean containsAblumId(int ablumid) {
		boolean result = false;
		if (ablumInfos != null) {
			for (Iterator<AlbumInfo> iterator = ablumInfos.iterator(); iterator
					.hasNext();) {
				AlbumInfo albumInfo = iterator.next();
				if (albumInfo.getSelectedIndex() == ablumid) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	private boolean loadFromJson(JSONObject json) {

		boolean result = false;
		try {
			// result is true for any non-empty object, even when status is not 1 or no items are
			// added; only an exception makes it false. A non-empty cached reply therefore
			// suppresses the server fetch.
			result = (json != null && json.length() != 0);

			int status = JsonUtil.getInt(json, "status");
			if (status == 1) {
				JSONArray array = JsonUtil.getJsonArray(json, "data");
				JSONArray cnArray = JsonUtil.getJsonArray(json, "data_cn");
				
				// Under a Chinese locale "data_cn" replaces "data" entirely. If it is absent,
				// nothing is added.
				if(AppUtils.isChineseLocale()){
					array = cnArray;
				}
				
				if (array != null && array.length() > 0) {
					List<AlbumInfo> items = null;
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = JsonUtil.getJsonObject(array, i);
						if (object != null) {
							if (items == null)
								items = new ArrayList<AlbumInfo>();
							int ablumid = JsonUtil.getInt(object, "ablumid");
							// For an id that is already listed, the manager's record is used and
							// the local copy is removed. This moves the album into server order
							// without duplicating it.
							if (containsAblumId(ablumid)) {
								AlbumInfo info = TAblumManager.instance()
										.getTAblumInfoById(ablumid);
								removeAblumById(ablumid);
								items.add(info);
								continue;
							}

							// Album not known locally: it is built as a NETWORK resource from the
							// JSON fields, with its icon URL rebased like the catalogue URL.
							AlbumInfo albumInfo = new AlbumInfo();
							albumInfo.resourceType = AblumResourceType.NETWORK;
							albumInfo.setSelectedIndex(ablumid);
							albumInfo
									.setPreviewPath(JsonUtil.getString(object,
											"ablumName"));
							albumInfo.setCnPreviewPath(JsonUtil.getString(
									object, "ablumNameCN"));
							albumInfo.networkDir = JsonUtil.getString(object,
									"folderName");
							albumInfo.name = JsonUtil.getString(object,
									"zipUrl");
							albumInfo.setThumbnailPath(ServerSettings.rebase(JsonUtil.getString(
									object, "icon")));

							String h5Url = JsonUtil.getString(object,
									"h5AdUrl");
							// A link is kept only if it is longer than three characters; for
							// example "abc" is ignored and logoPath stays unset.
							if (h5Url != null && h5Url.length() > 3) {
								albumInfo.setLogoPath(h5Url);
							}

							items.add(albumInfo);
						}
					}

					if (items != null && items.size() > 0) {
						// Server entries go in front of the remaining local ones. For example,
						// local [A(5), B(7)] and server ids [7, 9] give items [B, new 9] and local
						// [A], so the result is [B, 9, A].
						ablumInfos.addAll(0, items);

						if (adapter != null) {
							adapter.setItemInfos(ablumInfos);
						}
					}
				}
			}
		} catch (Exception exception) {
			result = false;
		}

		return result;
	}
}
