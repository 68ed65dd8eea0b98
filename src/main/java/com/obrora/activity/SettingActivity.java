/*
 * Shows the app's settings screen as several short grouped lists: version, save path, library
 * reset, photo picker, update rows, and feedback with an optional charging-screen toggle. Each
 * list is backed by a list of maps and a position-aware row adapter. onCreate loads texts first,
 * then for each section fills its item list and binds an adapter and, for most sections, a click
 * listener. Objects outside the class reach its private adapters, flags and refresh methods
 * through static accessors. Refresh methods swap entries in place and notify the adapter; onResume
 * rereads the save path, and onStop runs a deferred archive when a flag was set.
 */
package com.obrora.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.ad.FotoCustomReport;
import com.brinedor.adbuttonlib.TWebBrowActivity;
import com.obrora.application.ObroRaApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.LockScreenHelper;
import unnamed.SettingBackClickListener;
import unnamed.PickPhotoRestoreListener;
import unnamed.LibraryItemClickListener;
import unnamed.PickPhotoItemClickListener;
import unnamed.UpdateItemClickListener;
import unnamed.SavePathItemClickListener;
import unnamed.FeedbackItemClickListener;
import unnamed.LibraryResetCancelListener;
import unnamed.LibraryResetConfirmListener;
import unnamed.PickPhotoCancelListener;
import unnamed.BitmapFileSaver;
import unnamed.HashUtil;
import unnamed.PushManager;
import unnamed.AlertDialogBuilder;
import unnamed.AppManager;
import unnamed.AnalyticsManager;
import unnamed.ServerSettings;

public class SettingActivity extends FullscreenActivity {
    /**
     * Passed as the mode to getSharedPreferences; 0 is Context.MODE_PRIVATE.
     */
    private static final int PREFERENCE_DEFAULT_MODE = 0;
    private Resources resources;
    private String title;
    private String calmedexMsg;
    private String calmedexVerDate;
    private String checkUpdateText;
    private String resetLibraryText;
    private String pickPhotoText;
    private String savePath;

    private FrameLayout cancelButton;

    private ListView versionList;
    private ListView updateList;
    private ListView savePathList;
    private ListView libraryList;
    private ListView pickPhotoList;

    private SimpleAdapter versionAdapter;
    private SimpleAdapter updateAdapter;
    private SimpleAdapter libraryAdapter;
    private SimpleAdapter pickPhotoAdapter;
    private SimpleAdapter savePathAdapter;

    /**
     * Set from outside through setNeedsArchive; when it is true at onStop, one asynchronous
     * archive runs and the flag is cleared.
     */
    private boolean needsArchive;

    /**
     * Each section's rows, one map per row, keyed by the names the adapters bind. Each list is
     * created once, then cleared and refilled, so an adapter holding the list sees later changes
     * after notifyDataSetChanged.
     */
    private ArrayList<HashMap<String, Object>> versionItems = null;
    private ArrayList<HashMap<String, Object>> updateItems = null;
    private ArrayList<HashMap<String, Object>> savePathItems = null;
    private ArrayList<HashMap<String, Object>> libraryItems = null;
    private ArrayList<HashMap<String, Object>> pickPhotoItems = null;

    private String facebookText;

    private ListView feedbackList;

    private SimpleAdapter feedbackAdapter;

    private ArrayList<HashMap<String, Object>> feedbackItems = null;

    private String feedbackText;

    /**
     * Static accessors take the activity as an explicit argument, giving code outside this class
     * access to its private adapters, flag and refresh methods.
     */
    public static SimpleAdapter getLibraryAdapter(SettingActivity activity) {
        return activity.libraryAdapter;
    }

    public static void refreshUpdateItem(SettingActivity activity, int position) {
        activity.refreshUpdateItem(position);
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setNeedsArchive(SettingActivity activity, boolean value) {
        return activity.needsArchive = value;
    }

    public static SimpleAdapter getPickPhotoAdapter(SettingActivity activity) {
        return activity.pickPhotoAdapter;
    }

    public static void refreshSavePathItem(SettingActivity activity, int position) {
        activity.refreshSavePathItem(position);
    }

    public static SimpleAdapter getFeedbackAdapter(SettingActivity activity) {
        return activity.feedbackAdapter;
    }

    public static void refreshFeedbackItem(SettingActivity activity, int position) {
        activity.refreshFeedbackItem(position);
    }

    public static void resetArchivePreferences(SettingActivity activity) {
        activity.clearArchivePreferences();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        // Must run before the build methods below, which read the text fields it fills;
        // getChargingScreenLabel also depends on the resources field set here.
        loadStrings();

        cancelButton = (FrameLayout) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new SettingBackClickListener(this));

        versionList = (ListView) findViewById(R.id.lv_version);
        buildVersionItems();
        // Each section pairs its item list with the row adapter, which chooses backgrounds from
        // the list's size at this moment.
        SimpleAdapter adapter = new SettingActivity$settingAdapeter(this, SettingActivity.this,
                versionItems,//数据源
                R.layout.weibo_setting,//显示布局
                new String[]{"ItemImage", "ItemTitle", "ItemText"},//数据源的属性字段
                new int[]{R.id.ItemImage, R.id.ItemTitle, R.id.ItemText});//布局里的控件id
        versionList.setAdapter(adapter);
        savePathList = (ListView) findViewById(R.id.item_savepath);
        buildSavePathItems();
        savePathAdapter = new SettingActivity$settingAdapeter(this, SettingActivity.this, savePathItems, R.layout.savepath_setting,
                new String[]{"ItemTitle"}, new int[]{R.id.ItemTitle});
        savePathList.setAdapter(savePathAdapter);

        libraryList = (ListView) findViewById(R.id.item_library);
        buildLibraryItems();
        libraryAdapter = new SettingActivity$settingAdapeter(this, SettingActivity.this,
               libraryItems,//数据源
                R.layout.savepath_setting,//显示布局
               new String[]{"ItemTitle"},//数据源的属性字段
                new int[]{R.id.ItemTitle});
        libraryList.setAdapter(libraryAdapter);
        libraryList.setOnItemClickListener(new LibraryItemClickListener(this));

        pickPhotoList = (ListView) findViewById(R.id.item_pickphoto);
        buildPickPhotoItems();
        pickPhotoAdapter = new SettingActivity$settingAdapeter(this, SettingActivity.this,
                pickPhotoItems,//数据源
                R.layout.savepath_setting,//显示布局
                new String[]{"ItemTitle"},//数据源的属性字段
                new int[]{R.id.ItemTitle});
        pickPhotoList.setAdapter(pickPhotoAdapter);
        pickPhotoList.setOnItemClickListener(new PickPhotoItemClickListener(this));

        updateList = (ListView) findViewById(R.id.item_update);
        buildUpdateItems();
        updateAdapter = new SettingActivity$settingAdapeter(this, SettingActivity.this,
                updateItems,//数据源
                R.layout.update_setting,//显示布局
                new String[]{"ItemTitle"},//数据源的属性字段
                new int[]{R.id.ItemTitle});
        updateList.setAdapter(updateAdapter);
        updateList.setOnItemClickListener(new UpdateItemClickListener(this));

        savePathList = (ListView) findViewById(R.id.item_savepath);
        buildSavePathItems();
        savePathAdapter = new SettingActivity$settingAdapeter(this, SettingActivity.this,
                savePathItems,//数据源
                R.layout.savepath_setting,//显示布局
                new String[]{"ItemTitle"},//数据源的属性字段
                new int[]{R.id.ItemTitle});
        savePathList.setAdapter(savePathAdapter);
        savePathList.setOnItemClickListener(new SavePathItemClickListener(this));
        feedbackList = (ListView) findViewById(R.id.lv_feedback);
        buildFeedbackItems();
        feedbackAdapter = new SettingActivity$settingAdapeter(this, SettingActivity.this,
                feedbackItems,//数据源
                R.layout.savepath_setting,//显示布局
                new String[]{"ItemTitle"},//数据源的属性字段
                new int[]{R.id.ItemTitle});
        feedbackList.setAdapter(feedbackAdapter);
        feedbackList.setOnItemClickListener(new FeedbackItemClickListener(this));
    }

    /**
     * Rebuilds one feedback row in place. Position 0 gets the feedback text. Position 1 gets the
     * current charging-screen label if the lock screen feature is on; otherwise that row's map has
     * no title. Remove then add at the same index keeps the list size. An out-of-range position
     * throws from remove, which is caught and printed, leaving the list unchanged.
     */
    private void refreshFeedbackItem(int position) {
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();

            switch (position) {
                case 0:
                    map.put("ItemTitle", feedbackText);
                    break;
                case 1:
                    if (LockScreenHelper.isLockScreenEnabled()) {
                        map.put("ItemTitle",getChargingScreenLabel());
                    }
                    break;
            }
            feedbackItems.remove(position);
            feedbackItems.add(position, map);
            feedbackAdapter.notifyDataSetChanged();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Caches the resources and display strings. The save path comes from BitmapFileSaver rather
     * than resources, and onResume reads it again.
     */
    public void loadStrings() {
        resources = getResources();
        title = resources.getString(R.string.setting_title);
        calmedexMsg = resources.getString(R.string.setting_calmedex_msg);
        calmedexVerDate = resources.getString(R.string.setting_calmedex_ver_date);
        checkUpdateText = resources.getString(R.string.setting_check_update);
        resetLibraryText = resources.getString(R.string.reset_library);
        pickPhotoText = resources.getString(R.string.photo_selector_setting_content);
        savePath = BitmapFileSaver.getSavePath();
        feedbackText = resources.getString(R.string.setting_feedback);
        facebookText = resources.getString(R.string.setting_facebook);
    }

    /**
     * Only asks for confirmation; the reset itself is left to the positive-button listener.
     */
    public void onLibrarySettingClicked(View view) {
        new AlertDialogBuilder(this).setTitle(getResources().getString(R.string.tip))
                .setMessage(getResources().getString(R.string.reset_library_content))
                .setPositiveButton(getResources().getString(R.string.confirm), new LibraryResetConfirmListener(this))
                .setNegativeButton(getResources().getString(R.string.cancel), new LibraryResetCancelListener(this)).create().show();
    }

    public void onPickPhotoSettingClicked(View view) {
        new AlertDialogBuilder(this)
                .setTitle(getResources().getString(R.string.tip))
                .setMessage(getResources().getString(R.string.photo_selector_setting_tips))
                .setPositiveButton(getResources().getString(R.string.photo_selector_setting_restore),
                        new PickPhotoRestoreListener(this))
                .setNegativeButton(getResources().getString(R.string.cancel), new PickPhotoCancelListener(this)).create()
                .show();
    }

    /**
     * Opens the in-app browser on a page whose URL joins the rebased base address, the device
     * query string and three encoded identifiers: the custom UUID, the googleToken value and the
     * push token. Uri.encode keeps values containing & or = inside their own parameter. A Flurry
     * event then records the click.
     */
    public void OnRequsetBtnClicked(View view) {
        Intent messageListActivity = new Intent(this, TWebBrowActivity.class);

        String strPushToken = PushManager.getInstance().getToken(ObroRaApplication.appContext);
        messageListActivity.putExtra(
                "webUriString",
                String.format("%s?%s&fotouuid=%s&token=%s&xgtoken=%s", ServerSettings.rebase("http://app.example/home/FeedMsg/"),
                        buildQueryString(), Uri.encode(FotoCustomReport.getFOTOUUID(this)), Uri.encode(FotoCustomReport.googleToken),
                        Uri.encode(strPushToken)));

        startActivity(messageListActivity);
        FlurryAgent.logEvent("RequsetBtnClicked");
    }

    /**
     * Collects device and app details into a query fragment with no leading question mark, which
     * the caller adds. If the package lookup fails, null is passed to Uri.encode, which returns
     * null, and String.format then writes the text null for appver.
     */
    private String buildQueryString() {
        String appId = getApplicationContext().getPackageName();
        // The Wi-Fi MAC address is sent only in hashed form.
        String adUUID = HashUtil.hash(((WifiManager) getSystemService("wifi")).getConnectionInfo().getMacAddress());
        String lang = Locale.getDefault().getLanguage();
        String preLang = Locale.getDefault().getLanguage();
        String countryCode = Locale.getDefault().getCountry();
        String deviceType = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        PackageInfo packageInfo = null;

        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        return String.format("osver=%s&appid=%s&appver=%s" +
                "&countrycode=%s" +
                "&langcode=%s" +
                "&prelang=%s&aduuid=%s&devicetype=%s", Uri.encode(osVersion), Uri.encode(appId),
                Uri.encode(packageInfo != null ? packageInfo.versionName : null), Uri.encode(countryCode), Uri.encode(lang), Uri.encode(preLang), Uri.encode(adUUID),
                Uri.encode(deviceType));
    }

    public void backBtnClicked(View view) {
        finish();
        // Slides the closing screen out to the right.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        if (versionAdapter != null) {
            versionAdapter.notifyDataSetChanged();
        }
        // The save path can change while this screen is hidden, so it is reread and row 0 rebuilt
        // each time the screen resumes.
        if (savePathList != null) {
            savePath = BitmapFileSaver.getSavePath();
            refreshSavePathItem(0);
        }

        AnalyticsManager.getInstance().trackScreenSync(ObroRaApplication.appContext, "\u8bbe\u7f6e\u9875");


        super.onResume();
    }

    @Override
    protected void onStop() {
        // The flag is cleared before the asynchronous archive starts, so one request leads to one
        // archive run even if onStop is called again.
        if (needsArchive) {
            needsArchive = false;
            AppManager.getInstance().getComposeManager().asynArchive();
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Builds the single version row: the app icon, plus the app name, a space and versionName. If
     * the package lookup fails, pinfo stays null and the title falls back to the calmedex message
     * text.
     */
    private void buildVersionItems() {
        HashMap<String, Object> item;
        String version;

        if (versionItems == null) {
            versionItems = new ArrayList<HashMap<String, Object>>();
        } else {
            versionItems.clear();
        }

        item = new HashMap<String, Object>();
        item.put("ItemImage", R.drawable.icon);

        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            item.put("ItemTitle", calmedexMsg);
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        if (pinfo != null) {
            version = pinfo.versionName;

            item.put("ItemTitle", getResources().getString(R.string.app_name) + " " + version);

        }
        versionItems.add(item);
    }

    /**
     * Library, photo-picker and update sections follow one pattern: keep the list object, clear
     * it, then add one map per label.
     */
    private void buildLibraryItems() {
        HashMap<String, Object> item;

        if (libraryItems == null) {
            libraryItems = new ArrayList<HashMap<String, Object>>();
        } else {
            libraryItems.clear();
        }

        item = new HashMap<String, Object>();
        item.put("ItemTitle", resetLibraryText);
        libraryItems.add(item);
    }

    private void buildPickPhotoItems() {
        HashMap<String, Object> item;

        if (pickPhotoItems == null) {
            pickPhotoItems = new ArrayList<HashMap<String, Object>>();
        } else {
            pickPhotoItems.clear();
        }

        item = new HashMap<String, Object>();
        item.put("ItemTitle", pickPhotoText);
        pickPhotoItems.add(item);
    }

    /**
     * Two rows: check update at position 0 and the facebookText label at position 1. The row
     * adapter gives them the first and last backgrounds.
     */
    private void buildUpdateItems() {
        HashMap<String, Object> item;

        if (updateItems == null) {
            updateItems = new ArrayList<HashMap<String, Object>>();
        } else {
            updateItems.clear();
        }

        item = new HashMap<String, Object>();
        item.put("ItemTitle", checkUpdateText);
        updateItems.add(item);

        item = new HashMap<String, Object>();
        item.put("ItemTitle", facebookText);
        updateItems.add(item);
    }

    /**
     * Replaces the row at position with a fresh map; only position 0 gets a title, the
     * check-update text. Removing then inserting at the same index keeps order and size.
     */
    private void refreshUpdateItem(int position) {
        HashMap<String, Object> map = new HashMap<String, Object>();

        switch (position) {
            case 0:
                map.put("ItemTitle", checkUpdateText);
                break;
        }
        updateItems.remove(position);
        updateItems.add(position, map);
        updateAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike the other refresh methods, this clears the whole list and adds one map, so the
     * save-path list always ends with a single row whatever position is passed. For position 0 the
     * map matches the one buildSavePathItems creates.
     */
    private void refreshSavePathItem(int position) {
        HashMap<String, Object> map = new HashMap<String, Object>();

        switch (position) {
            case 0:
                map.put("ItemImage", position);
                map.put("ItemTitle", savePath);
                map.put("ItemText", "");
                break;
        }

        savePathItems.clear();
        savePathItems.add(map);
        savePathAdapter.notifyDataSetChanged();
    }

    private void buildSavePathItems() {
        HashMap<String, Object> item;

        if (savePathItems == null) {
            savePathItems = new ArrayList<HashMap<String, Object>>();
        } else {
            savePathItems.clear();
        }

        item = new HashMap<String, Object>();
        item.put("ItemImage", 0);
        item.put("ItemTitle", savePath);
        item.put("ItemText", "");
        savePathItems.add(item);
    }
    
	/**
	 * The charging-screen toggle row is added only when the lock screen feature is enabled, so the
	 * list has one or two rows. That count fixes the backgrounds the adapter picks.
	 */
	private void buildFeedbackItems() {
		HashMap<String, Object> item;

		if (feedbackItems == null) {
			feedbackItems = new ArrayList<HashMap<String, Object>>();
		} else {
			feedbackItems.clear();
		}

		item = new HashMap<String, Object>();
		item.put("ItemTitle",feedbackText);
		feedbackItems.add(item);

        if(LockScreenHelper.isLockScreenEnabled()){
			item = new HashMap<String, Object>();
			item.put("ItemTitle", getChargingScreenLabel());
			feedbackItems.add(item);
		}
    }

    /**
     * Label follows the current state: the close text while the lock screen is showing, the open
     * text otherwise.
     */
    private String getChargingScreenLabel() {
        final boolean showing = LockScreenHelper.isLockScreenShowing(this);
		return showing? resources.getString(R.string.close_charging_screen):resources.getString(R.string.open_charging_screen);
    }

    /**
     * Resets two flags in the config preferences to false. Each uses its own editor and apply,
     * which writes to disk asynchronously.
     */
    private void clearArchivePreferences() {
        SharedPreferences sharedPreferences = ObroRaApplication.appContext.getSharedPreferences("config",
                SettingActivity.PREFERENCE_DEFAULT_MODE);
        sharedPreferences.edit().putBoolean("unArchiveAddtion", false).apply();
        sharedPreferences.edit().putBoolean("unArchiveMinimal", false).apply();
    }


}
