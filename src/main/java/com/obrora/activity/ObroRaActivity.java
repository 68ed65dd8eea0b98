/*
 * Main home screen of the collage app: it lays out a paged menu of editing features, hosts
 * home-wall and button ads, and handles back-to-exit. It can also download and install a companion
 * app after the guide screen. onCreate resets the ad caches, starts async init and schedules
 * delayed startup work. onResume and onPause start and stop the ad rotation, and onResume also
 * reports sessions. Helper classes in another package reach private members through the static
 * call* accessors. A guide download runs in this order: checkGuideNeeded, startApkDownload,
 * scheduleDownloadCheck and polling, then onDownloadFinished, which installs or deletes the file.
 */
package com.obrora.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.ad.ApplicationState;
import com.brinedor.ad.FotoAdFactory;
import com.brinedor.ad.FotoAdMediationDB;
import com.brinedor.ad.FotoAdStrategy;
import com.brinedor.ad.FotoCustomReport;
import com.brinedor.ad.HeartBeatAsyncTask;
import com.brinedor.ad.HomeWallFactory;
import com.brinedor.ad.NativeAdWrapper;
import com.brinedor.ad.StaticFlurryEvent;
import com.brinedor.adbuttonlib.TAdButtonGroup;
import com.brinedor.adbuttonlib.TWebBrowActivity;
import com.brinedor.alertAd.TAlertAdActivity;
import com.obrora.ablum.activity.TAblumStyleActivity;
import com.obrora.activity.guide.GuideViewAcitivity;
import com.obrora.activity.library.activity.NewMagLibraryActivity;
import com.obrora.activity.photoselector.JalmeTroPhotoSelectorActivity;
import com.obrora.activity.photoselector.InstaRandomPhotoSelectorActivity;
import com.obrora.application.ObroRaApplication;
import com.obrora.common.CollageType;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.calmedex.activity.mainpage.MainViewPagerAdapter;

import java.io.File;
import java.util.Locale;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.ApkDownloadCallback;
import unnamed.AdEventListener;
import unnamed.LockScreenHelper;
import unnamed.PagerChangeListener;
import unnamed.DownloadCheckHandler;
import unnamed.DelayedStartupTask;
import unnamed.ExitConfirmTimeout;
import unnamed.AdButtonClickListener;
import unnamed.FirstPageRunnable;
import unnamed.PromoCheckRunnable;
import unnamed.AdBannerListener;
import unnamed.SplashRunnable;
import unnamed.HomeWallLoadFailRunnable;
import unnamed.AsyncInitTask;
import unnamed.DownloadPollTask;
import unnamed.ResourceManager;
import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.AdConfigProvider;
import unnamed.OnMainItemClickListener;
import unnamed.AlertAdItem;
import unnamed.AnalyticsSession;
import unnamed.DownloadStatusListener;
import unnamed.AppInitializer;
import unnamed.ButtonEventListener;
import unnamed.ActivityTracker;
import unnamed.DisplayUtil;
import unnamed.StorageUtils;
import unnamed.DeviceSetup;
import unnamed.AdConfig;
import unnamed.AdImageConfig;
import unnamed.PushManager;
import unnamed.GuideConfig;
import unnamed.AppManager;
import unnamed.AnalyticsManager;
import unnamed.HomeWallAd;
import unnamed.PreferenceUtils;
import unnamed.PrefsStore;
import unnamed.ServerSettings;

public class ObroRaActivity extends FullscreenActivity implements AdEventListener, OnMainItemClickListener, HomeWallFactory.HomeWallClickListener,HomeWallFactory.fotoHomeWalladListener,DownloadStatusListener,AdConfig {
    /**
     * Preference store name and key that onCreate overwrites with "0" on every creation of this
     * activity.
     */
    String adPrefsName = "AdButtonGroup";
    String adRequestTimeKey = "adRequestTime";
    /**
     * Makes sure FirstPageRunnable is posted only once; it is saved under showFirstPageKey so a
     * recreated activity does not post it again.
     */
    private boolean hasShownFirstPage;
    /**
     * Set by the first back press; a second back press while it is true exits. The
     * ExitConfirmTimeout posted in onKeyDown can reach it through setExitPending.
     */
    private boolean exitPending;
    /**
     * True only until the end of the first onResume, so the resource and session refresh there
     * runs once per instance.
     */
    private boolean firstResume = true;
    static String logTag = "ObroRaActivity";
    ViewPager viewPager;
    MainViewPagerAdapter pagerAdapter;
    RelativeLayout homeContainer;
    Handler handler;
    private View bottomLayout, functionLayout;
    DownloadManager downloadManager;
    ApkDownloadCallback apkDownloadCallback = null;
    /**
     * -1 means no download is queued; checkGuideNeeded and scheduleDownloadCheck both test for
     * that value.
     */
    long downloadId = -1;
    /**
     * While true, onResume skips session reporting and the promo check; onDownloadFinished clears
     * it.
     */
    boolean needsGuide = false;
    public boolean homeWallReceived = false;
    public boolean homeWallFailed = false;
    private AnalyticsSession analyticsSession;
    private ImageView logoImage;
    private FrameLayout adContainer;
    /**
     * Default download file name, also used for the second guide package, so the two downloads
     * write to different files.
     */
    static String apkFileName = "calmedex_guide.apk";
    /**
     * File name of the APK being downloaded, read by onDownloadFinished to find the file under
     * /download.
     */
    private String downloadApkName = apkFileName;
    private boolean inBackground = true;
    private boolean guideWasOpen = false;
    /**
     * Listener made once per activity and handed out to helper classes by getButtonEventListener.
     */
    private ButtonEventListener buttonEventListener = new AdBannerListener(this);

    // Static helpers that let the callback classes reach private members.
    public static void callRegisterWeChat(ObroRaActivity activity) {
        activity.registerWeChat();
    }

    public static void callUpdateBottomLayout(ObroRaActivity activity, int offset) {
        activity.updateBottomLayout(offset);
    }

    public static void callLogDownloadStatus(ObroRaActivity activity, long downloadId) {
        activity.logDownloadStatus(downloadId);
    }

    public static void callOpenWebBrowser(ObroRaActivity activity, String url) {
        activity.openWebBrowser(url);
    }

    /**
     * Returns the value it was given, so a caller can set the flag and test it in one expression.
     */
    public static boolean setExitPending(ObroRaActivity activity, boolean exitPending) {
        activity.exitPending = exitPending;
        return exitPending;
    }

    public static ButtonEventListener getButtonEventListener(ObroRaActivity activity) {
        return activity.buttonEventListener;
    }

    public static View getBottomLayout(ObroRaActivity activity) {
        return activity.bottomLayout;
    }

    /**
     * Sends a heartbeat only once the push service reports it is registered; the string argument
     * is ignored.
     */
    @Override
    public void onHeartBeat(String s) {
        if (PushManager.isRegistered())
            HeartBeatAsyncTask.beat(getApplicationContext(), true);
    }

    @Override
    public void onAdDismissed() {
    }

    /**
     * Queues a new AsyncInitTask on each call; the lock on the class object serialises only the
     * construction and execute call made here.
     */
    private void startLoadingTask() {
        synchronized (AsyncInitTask.class)
        {
            new AsyncInitTask(this).execute(new Void[0]);
        }
    }
    /**
     * Builds the home screen and resets ad state. Window features are requested before
     * setContentView, and the delayed startup and splash runnables are posted last, after every
     * view and field they may touch is set.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockScreenHelper.init(getApplicationContext());
        startLoadingTask();
        // Android only accepts window features that are requested before the content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main2);
        // A launch from a push notification carries onlineGCM=true and is logged as a push click;
        // on a normal launch the flag defaults to false.
        if (getIntent().getBooleanExtra("onlineGCM", false)) {
            Log.i("Application", "Push_Clicked");
            StaticFlurryEvent.logGCMEventWithKV("onlineGCM", "Push_Clicked");
        }
        homeContainer = (RelativeLayout) findViewById(R.id.home_container);
        logoImage = (ImageView) findViewById(R.id.imageView1);
        // A device language of "zh" gets the Chinese logo; every other language gets the English
        // one.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            logoImage.setImageDrawable(this.getResources().getDrawable(R.drawable.gr_logo_cn));
        } else {
            logoImage.setImageDrawable(this.getResources().getDrawable(R.drawable.gr_logo_en));
        }
        int screenWidth = AppUtils.getScreenWidth(this);
        pagerAdapter = new MainViewPagerAdapter(this);
        // Each pager page is as wide as the screen and 300 high.
        pagerAdapter.setItemSize(screenWidth, 300);
        pagerAdapter.setOnItemClickListener(this);
        pagerAdapter.setActivity(this);
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new PagerChangeListener(this));
        handler = new Handler();
        bottomLayout = findViewById(R.id.layout_bottom);
        functionLayout = findViewById(R.id.layout_function);

        adContainer = (FrameLayout) findViewById(R.id.container);
        // Resets the stored ad request time to 0, so the ad button group sees no earlier request.
        PreferenceUtils.saveString(getApplicationContext(), adPrefsName, adRequestTimeKey, String.valueOf(0));
        // On a fresh launch the bundle is null and the field keeps its default of false.
        if (savedInstanceState != null) {
            hasShownFirstPage = savedInstanceState.getBoolean(this.showFirstPageKey, false);
        }
        // Must run before any ad view is created, so no banner, home wall or load info survives
        // from an earlier instance.
        clearAdCaches();
        if (GuideConfig.isGuideEnabled()) {
            // If the guide screen is still open, it is finished and its static reference cleared,
            // and guideWasOpen records that it was open.
            if (GuideViewAcitivity.instance != null) {
                guideWasOpen = true;
                GuideViewAcitivity.instance.finish();
                GuideViewAcitivity.instance = null;
            } else {
                guideWasOpen = false;
            }
            // May already start a companion APK download as a side effect.
            this.needsGuide = this.checkGuideNeeded();
        }
        // An offset of 0 hides the bottom bar until a home wall ad arrives or the pager moves.
        updateBottomLayout(0);
        Log.v(logTag, logTag + "OnCreated");
        // DelayedStartupTask runs 2 s after creation, and SplashRunnable 10 ms after, both on
        // fresh Handlers on this thread.
        new android.os.Handler().postDelayed(new DelayedStartupTask(this), 2000L);
        scheduleStartupAd();
        recordAppOpened();
        ActivityTracker.track(this);
    }



    /**
     * Counts launches in PrefsStore and passes the count to the ad mediation DB; a stored 2
     * becomes 3. onStop overwrites that record with -1 when the app goes to the background.
     */
    private void recordAppOpened() {
        int i = 1 + PrefsStore.getInt("appOpenedTimes", 0);
        PrefsStore.putInt("appOpenedTimes", i);
        FotoAdMediationDB.setUserRecord(this, i);
    }

    /**
     * Drops ad load info, cached ad images and the banner and home-wall views, then binds the
     * button ad group to this activity.
     */
    private void clearAdCaches() {
        FotoAdStrategy.clearLoadInfo(ObroRaApplication.appContext);
        AdImageConfig.getInstance(ObroRaApplication.appContext).clear();
        FotoAdFactory.clearBannerView();
        HomeWallFactory.clearView();
        TAdButtonGroup.instance(getApplication()).setAcitivity(this);
    }

    /**
     * Resizes the function panel from the screen width and lifts it by offset; the bottom bar is
     * shown for any offset other than 0.
     */
    private void updateBottomLayout(int offset) {
        if (functionLayout != null) {
            // The panel height scales a base of 243 by screen width over 320: a width of 320 gives
            // 243, a width of 480 gives 364.5, and the result goes through AppUtils.dip2px.
            float fVarPixels = 243.0F * (AppUtils.getScreenWidth(this) / 320.0F);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) functionLayout.getLayoutParams();
            layoutParams.height = (AppUtils.dip2px(this, fVarPixels));

            // Bottom margin equals offset, so the panel sits above a bottom bar of that height.
            layoutParams.setMargins(0, 0, 0, AppUtils.dip2px(this, offset));

            functionLayout.requestLayout();
        }
        if (bottomLayout != null) {
            // INVISIBLE keeps the bar's space in the layout, unlike GONE.
            if (offset == 0)
                bottomLayout.setVisibility(View.INVISIBLE);
            else
                bottomLayout.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Masks screenLayout with SCREENLAYOUT_SIZE_MASK and is true only for the SMALL size class, so
     * normal, large and xlarge screens give false.
     */
    public static boolean isSmallScreen(Context context) {
        int mask = Configuration.SCREENLAYOUT_SIZE_MASK;
        return (context.getResources().getConfiguration().screenLayout & mask) == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    private IWXAPI wxApi;

    /**
     * Creates the WeChat API handle and registers the app id with it; any exception is printed and
     * leaves wxApi as it was.
     */
    private void registerWeChat() {
        try {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            if (wxApi.registerApp("YOUR_WECHAT_APP_ID")) {

                Log.v(logTag, "regist we chat success");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers with the push service using this activity as the callback, for onHeartBeat and
     * showAlertAd; failures are only printed.
     */
    public void initPushService() {

        try {
            PushManager.getInstance().register(getApplicationContext(), this, "YOUR_GCM_SENDER_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the static ad banner and releases the ad image config before super.onDestroy. An
     * exception from the banner reset is swallowed so cleanup goes on.
     */
    public void onDestroy() {
        try {
            FotoAdFactory.resetStaticAdBanner();
        } catch (Exception e) {
        }
        // The receiver field starts null and is unregistered only when set.
        if (receiver != null)
            unregisterReceiver(receiver);
        AdImageConfig.release();
        super.onDestroy();
    }

    /**
     * Stores the first-page flag so onCreate and onRestoreInstanceState can read it back after
     * recreation.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(this.showFirstPageKey, hasShownFirstPage);
        super.onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        hasShownFirstPage = savedInstanceState.getBoolean(this.showFirstPageKey, false);
    }

    /**
     * Requires external storage: without it a toast is shown and nothing starts.
     */
    public void OnObroRaPhotoslicked(View view) {
        if (!StorageUtils.hasExternalStorage()) {
            Toast.makeText(getApplicationContext(), R.string.error_no_external_storage, Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Sets the save folder and clears composeInfo before the selector opens, so no earlier
            // composition carries over.
            AppManager.getInstance().saveDirName = "PhotoSave_Mag";
            AppManager.getInstance().composeInfo = null;
            Intent intent = new Intent(this, InstaRandomPhotoSelectorActivity.class);
            // The collage type is passed as its enum ordinal, so the receiver must decode it with
            // the same enum order.
            intent.putExtra("lib_collageType", CollageType.COLLAGE_MAGZINE.ordinal());
            startActivity(intent);
            FlurryAgent.logEvent("OnObroRaPhotoslicked");
        }

    }


    /**
     * Opens the style library with its own save folder, after the same storage check.
     */
    public void OnObroRaStyleslicked(View view) {


        if (!StorageUtils.hasExternalStorage()) {
            Toast.makeText(getApplicationContext(), R.string.error_no_external_storage, Toast.LENGTH_SHORT).show();
            return;
        } else {

            AppManager.getInstance().saveDirName = "PhotoSave_Library";
            startActivity(new Intent(this, NewMagLibraryActivity.class));
            FlurryAgent.logEvent("OnObroRaStyleslicked");
        }
    }

    /**
     * Opens settings without any storage check.
     */
    public void OnSettingBtnClicked(View view) {

        startActivity(new Intent(this, SettingActivity.class));
        FlurryAgent.logEvent("settingButtonClick");
    }


    /**
     * Opens the grid collage photo selector with its own save folder, after the same storage
     * check.
     */
    public void OnJalmeTroClicked(View view) {
        if (!StorageUtils.hasExternalStorage()) {
            Toast.makeText(getApplicationContext(), R.string.error_no_external_storage, Toast.LENGTH_SHORT).show();
            return;
        } else {
            AppManager.getInstance().saveDirName = "PhotoSave_Collage";

            Intent intent = new Intent(this, JalmeTroPhotoSelectorActivity.class);
            startActivity(intent);
            FlurryAgent.logEvent("OnJalmeTroClicked");
        }
    }


    /**
     * Unlike the other feature entries, this opens the album screen with no external storage
     * check.
     */
    public void OnMusicBookClicked(View view) {

        AppManager.getInstance().saveDirName = "PhotoSave_Music";

        Intent intent = new Intent(this, TAblumStyleActivity.class);
        startActivity(intent);
        FlurryAgent.logEvent("OnMusicBookClicked");


    }

    /**
     * Clears the shared AppManager instance and removes the button and home-wall ad views before
     * finishing. Each ad cleanup swallows its own exceptions so finish() is still reached.
     */
    private void exitApp() {
        AppManager.releaseInstance();
        try {
            TAdButtonGroup.instance(getApplication()).removeAllAdButton();
        } catch (Exception e) {
        }
        try {
            HomeWallFactory.clearView();
            HomeWallFactory.clearNativeView();
        } catch (Exception e) {
        }
        finish();
    }

    /**
     * Double-back-to-exit: the first back press shows a toast and arms exitPending, and a second
     * press while it is armed exits.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means auto-repeats from a held key are ignored, so one long press
        // cannot arm and exit at once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            if (!exitPending) {
                Toast.makeText(this, R.string.exit_app, Toast.LENGTH_SHORT).show();
                exitPending = true;
                FlurryAgent.logEvent("btnBackPressed");
                // ExitConfirmTimeout runs 2000 ms later, limiting how long the first press stays
                // armed.
                new Handler().postDelayed(new ExitConfirmTimeout(this), 2000);
            } else {
                // The exit screen is tracked after finish(); the analytics call still runs because
                // finish only schedules the shutdown.
                exitApp();
                AnalyticsManager.getInstance().trackScreenSync(ObroRaApplication.appContext, "正常退出页");

                return true;
            }

            return true;
        }
        // Every key other than an initial back press returns false, without calling super.
        return false;
    }

    /**
     * Replaces the stored intent so later getIntent calls see the newest one; onCreate reads the
     * push flag only from the first.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Refreshes state and restarts ads each time the screen is shown. A home wall that is already
     * loaded is re-created without config or load listener; otherwise one is requested only on
     * larger screens.
     */
    public void onResume() {
        super.onResume();
        DeviceSetup.onResume(this);
        // Runs only on the first resume of this instance.
        if (firstResume) {
            ResourceManager.getInstance().reload();
            SessionManager.getInstance().refresh();
        }
        // Recomputed here and in onStop from the foreground check.
        inBackground = !ApplicationState.isAppOnForeground(this);
        HomeWallFactory.setHasLeft(false);
        // A home wall that is already loaded is re-created without config or load listener.
        if (HomeWallFactory.IsHomawallLoaded) {
            HomeWallFactory.createHomeWallAdView(this, adContainer, 1, null, null, this);
        } else {
            // A first home wall request needs a screen that is not SMALL and more than 480 px
            // tall: an 800 px screen qualifies, a 480 px one does not.
            if (!ObroRaActivity.isSmallScreen(this)) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                float screenHeight = metrics.heightPixels;
                if (screenHeight > 480)
                    HomeWallFactory.createHomeWallAdView(this, adContainer, 1, AdConfigProvider.get(), this, this);
            }
        }
        // Clears the application-wide flag whenever the home screen resumes.
        ObroRaApplication.appFlag = false;
        TAdButtonGroup.instance(getApplication()).setAcitivity(this);
        // A new click listener is attached on every resume, replacing the one from the last
        // resume, before the request is made.
        TAdButtonGroup.instance(getApplication()).setOnAdButtonClcikedLisener(new AdButtonClickListener(this));
        TAdButtonGroup.instance(getApplication()).request();
        try {
            TAdButtonGroup.instance(getApplication()).resumeAllButtonShow();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // Sessions and the promo check start from the third launch on (a count of 3 or more) and
        // only when no guide download is pending.
        int appOpenedTimes = PrefsStore.getInt("appOpenedTimes", 0);
        if (!needsGuide && appOpenedTimes > 2) {
            reportSession();
            schedulePromoCheck();
        }

        Log.v(logTag, logTag + " onResume isShowedFirstPaged" + hasShownFirstPage);
        // Posts FirstPageRunnable 800 ms later, once per instance and its saved state.
        if (!hasShownFirstPage) {
            hasShownFirstPage = true;
            handler.postDelayed(new FirstPageRunnable(this), 800);
        }

        try {
            HomeWallFactory.startCirclePlay();
        } catch (Throwable e) {
            Crashlytics.logException(e);
        }

        // Cleared last, so every first-resume branch above still sees true.
        firstResume = false;

        AnalyticsManager.getInstance().trackScreenSync(ObroRaApplication.appContext, "首页");
        AnalyticsManager.getInstance().logEventWithLabel(ObroRaApplication.appContext, "事件监听", "首页", "onresume");
    }
    /**
     * Posts PromoCheckRunnable after 500 ms on a fresh Handler.
     */
    private void schedulePromoCheck() {
        new android.os.Handler().postDelayed(new PromoCheckRunnable(this), 500L);
    }



    /**
     * Null or empty URLs are ignored; every Exception and Error from the launch is swallowed.
     */
    private void openWebBrowser(String url) {
        try {
            if (url != null && url.length() > 0) {
                Intent intent = new Intent(this, TWebBrowActivity.class);
                intent.putExtra("webUriString", url);
                startActivity(intent);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }


    /**
     * When the whole app has gone to the background, the mediation user record is set to -1 in
     * place of the launch count; button ad display stops either way.
     */
    protected void onStop() {
        super.onStop();
        inBackground = !ApplicationState.isAppOnForeground(this);
        if (inBackground)
            FotoAdMediationDB.setUserRecord(this.getApplicationContext(), -1);
        try {
            TAdButtonGroup.instance(getApplication()).stopAllButtonShow();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Turns off Flurry logging each time the activity starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.setLogEnabled(false);

    }

    /**
     * Mirrors onResume: it stops button ads and home-wall rotation and marks the home wall as
     * left. Throwable is caught so the pause analytics event is still logged.
     */
    public void onPause() {
        super.onPause();
        DeviceSetup.onPause(this);
        try {
            TAdButtonGroup.instance(getApplication()).stopAllButtonShow();
            HomeWallFactory.stopCirclePlay();
            HomeWallFactory.setHasLeft(true);
            AppInitializer.pause(this);

        } catch (Throwable e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        AnalyticsManager.getInstance().logEventWithLabel(ObroRaApplication.appContext, "事件监听", "首页", "onpause");

    }


    /**
     * Creates the analytics session once and reuses it on later resumes; exceptions go to
     * Crashlytics.
     */
    public void reportSession() {
        try {
            if (analyticsSession == null) {
                analyticsSession = new AnalyticsSession(this, "ObroRa");
            }
            analyticsSession.request(this);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Opens the alert ad screen with the item as JSON; nothing opens if the item is null or does
     * not serialise.
     */
    @Override
    public void showAlertAd(AlertAdItem item) {
        if (item != null) {
            String jsonStr = AlertAdItem.toJson(item);
            if (jsonStr != null) {
                Intent i = new Intent(this, TAlertAdActivity.class);
                i.putExtra("alertItemJson", jsonStr);
                startActivity(i);
            }
        }
    }


    /**
     * Only a 10 ms delay, which lets onCreate finish before SplashRunnable runs.
     */
    private void scheduleStartupAd() {
        new android.os.Handler().postDelayed(new SplashRunnable(this), 10);
    }


    /**
     * Maps pager item names to feature launches and logs each use to the custom report;
     * "next_page" and "prev_page" move the pager, and other names are ignored.
     */
    @Override
    public void onItemClicked(View view, String itemName) {
        if (itemName.compareTo("obrora") == 0) {
            FotoCustomReport.addStringToArray(FotoCustomReport.userUsedFunction, "obrora");
            this.OnObroRaPhotoslicked(view);
        } else if (itemName.compareTo("library") == 0) {
            FotoCustomReport.addStringToArray(FotoCustomReport.userUsedFunction, "obroraStyles");
            this.OnObroRaStyleslicked(view);
        } else if (itemName.compareTo("jalmetro") == 0) {
            FotoCustomReport.addStringToArray(FotoCustomReport.userUsedFunction, "jalmetro");
            this.OnJalmeTroClicked(view);
        } else if (itemName.compareTo("music_book") == 0) {
            FotoCustomReport.addStringToArray(FotoCustomReport.userUsedFunction, "musicbook");
            this.OnMusicBookClicked(view);
        }
        // Checked apart from the feature chain, so a page name is handled even though it is not in
        // that chain.
        if (itemName.compareTo("next_page") == 0) {
            viewPager.setCurrentItem(1);
        }
        if (itemName.compareTo("prev_page") == 0) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Stays null unless assigned elsewhere; onDestroy unregisters it only when set.
     */
    BroadcastReceiver receiver = null;
    private String showFirstPageKey = "SAVEINSTANCE_SHOWFIRSTPAGE";

    /**
     * Returns true only when the guide screen left its marker and a companion APK download was
     * queued. The marker and download flag are reset before any download starts, so one guide
     * visit triggers at most one attempt.
     */
    public boolean checkGuideNeeded() {


        SharedPreferences preference = getSharedPreferences("isNeedGotoGuideView", MODE_PRIVATE);
        String fromActivity = preference.getString("activity", "");
        if (fromActivity.equalsIgnoreCase("GuideViewActivity")) {
            // Defaults to true, so a guide visit with no saved flag still asks for a download.
            boolean downloadtApp = preference.getBoolean("isNeedDownloadApp" + GuideConfig.keySuffix, true);

            // commit() writes the reset at once, so a crash during the download cannot repeat the
            // attempt.
            SharedPreferences.Editor editor = preference.edit();
            editor.putString("activity", "no");
            editor.putBoolean("isNeedDownloadApp" + GuideConfig.keySuffix, false);
            editor.commit();

            if (downloadtApp) {
                // The first package is downloaded if missing; the second only if the first is
                // installed and the second is not. With both installed nothing is queued and the
                // method returns false.
                if (!DisplayUtil.isAppInstalled(this, "com.brinedor.girls")) {
                    this.startApkDownload(true);
                    // startApkDownload sets downloadId to -1 on failure, so this is true only if
                    // enqueue succeeded.
                    return downloadId != -1;
                } else if (!DisplayUtil.isAppInstalled(this, "com.calmedex.activity")) {
                    this.startApkDownload(false);
                    return downloadId != -1;
                }
            }
        }
        return false;
    }

    /**
     * Picks URL, notification title and file name for one of two packages, then queues the
     * download with DownloadManager. The id is saved to "SystemDownloadTask" prefs, and polling
     * starts only if no exception was thrown.
     */
    @SuppressLint("NewApi")
    public void startApkDownload(boolean downloadGirls) {
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        String aservice_url = "https://apps.example/guide/girls";

        String subject = "美萌";
        String apkName = "girls.apk";
        String logText = "美萌开始下载";

        if (!downloadGirls) {
            aservice_url = "https://apps.example/guide/calmedex";
            subject = "玩图";
            apkName = this.apkFileName;
            logText = "玩图开始下载";
        }
        try {
            // ServerSettings.rebase is applied to the URL before it is parsed.
            Uri service_url = Uri.parse(ServerSettings.rebase(aservice_url));
            DownloadManager.Request request = new DownloadManager.Request(service_url);
            request.setTitle(subject);
            // Saves to external storage under /download, the same path onDownloadFinished checks.
            request.setDestinationUri(this.getDownloadUri(apkName));
            if (StorageUtils.supportsMediaScan()) {
                request.allowScanningByMediaScanner();
            }
            request.setMimeType("application/cn.trinea.download.file");
            // Set before enqueue, so onDownloadFinished looks for this download's file name.
            downloadApkName = apkName;
            downloadId = downloadManager.enqueue(request);

            SharedPreferences downloadSharedPreferences = getSharedPreferences("SystemDownloadTask", 0);
            // The id is kept in preferences so it can be read outside this activity instance.
            downloadSharedPreferences.edit().putLong("downloadID", downloadId).commit();
            FlurryAgent.logEvent("guide_start_dowmload");
            Toast.makeText(this, logText, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            downloadId = -1;
            return;
        }
        this.scheduleDownloadCheck(downloadId);
    }

    public void installApk(File apkFile) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Acts on the APK only if the file exists: -1 (failed) and 0 (canceled) delete it, 1 opens the
     * installer, and any other status is ignored.
     */
    @Override
    public void onDownloadFinished(int status) {
        String apkName = this.downloadApkName;
        // Rebuilt from the same directory as getDownloadUri and the name stored in
        // startApkDownload.
        String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/" + apkName;
        File apkFile = new File(apkPath);
        if (apkFile.exists()) {
            switch (status) {
                case -1: {
                    Log.i(logTag, "apk download failed");
                    apkFile.delete();
                    FlurryAgent.logEvent("im_guide_failed_dowmload");
                    break;
                }
                case 0: {
                    Log.i(logTag, "apk download canceled");
                    apkFile.delete();
                    break;
                }
                case 1: {
                    Log.i(logTag, "apk download finished");
                    installApk(apkFile);
                    FlurryAgent.logEvent("im_guide_finish_dowmload");
                    break;
                }
            }
        }
        // Runs for every status, even when the file is missing, so the guide state always ends
        // here and later resumes can report sessions.
        this.apkDownloadCallback = null;
        this.needsGuide = false;
    }

    /**
     * Marks the home wall as received and hides the bottom bar by calling updateBottomLayout with
     * offset 0.
     */
    @Override
    public void onHomeWallReceived(HomeWallAd ad) {
        homeWallReceived = true;
        updateBottomLayout(0);
    }

    /**
     * The load failure callback may arrive off the main thread, so the handling is posted to the
     * UI thread.
     */
    @Override
    public void onHomeWallLoadfailed() {
        runOnUiThread(new HomeWallLoadFailRunnable(this));
    }

    /**
     * Opens the clicked home-wall URL in the in-app browser, with no check for null or empty.
     */
    @Override
    public void onHomeWallClicked(String url) {
        Intent intent = new Intent(this, TWebBrowActivity.class);
        intent.putExtra("webUriString", url);
        startActivity(intent);
    }

    private Uri getDownloadUri(String name) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";
        File parentFile = new File(path);
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        File file = new File(parentFile, name);
        return Uri.fromFile(file);
    }

    /**
     * One handler and one poll task are shared by all downloads; each new download overwrites the
     * task's id.
     */
    public Handler downloadHandler = new DownloadCheckHandler(this);
    /**
     * Milliseconds to wait before the first status poll.
     */
    public int downloadCheckDelay = 1000;
    public DownloadPollTask downloadPollTask = new DownloadPollTask(this);

    /**
     * With an id of -1, no polling starts.
     */
    private void scheduleDownloadCheck(long downloadId) {
        if (downloadId != -1) {
            downloadPollTask.downloadId = downloadId;
            downloadHandler.postDelayed(downloadPollTask, downloadCheckDelay);
        }
    }

    /**
     * Logs id, bytes so far, timestamp, local URI, status and reason for one download from
     * DownloadManager.
     */
    private void logDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cur = downloadManager.query(query);
        if (cur == null) {
            Toast.makeText(this, "Download not found!", Toast.LENGTH_LONG).show();
            return;
        }
        // An unknown id gives an empty cursor, which is closed before returning.
        if (!cur.moveToFirst()) {
            cur.close();
            return;
        }
        String strReport = "Column_id : " + cur.getLong(cur.getColumnIndex(DownloadManager.COLUMN_ID));
        Log.d(logTag, strReport);
        strReport = "Column_bytes_downloaded so far : " + cur.getLong(cur.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        Log.d(logTag, strReport);
        strReport = "Column last modified timestamp : " + cur.getLong(cur.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP));
        Log.d(logTag, strReport);

        strReport = "Column local uri : " + cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        Log.d(logTag, strReport);
        strReport = "Column statue : " + cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_STATUS)) + "";
        Log.d(logTag, strReport);
        strReport = "Column reason : " + cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_REASON)) + "";
        Log.d(logTag, strReport);
        cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_STATUS));
        cur.close();

    }

    /**
     * Passes the result to the native ad wrapper first; super.onActivityResult runs only when the
     * wrapper reports it handled the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean processedByHomeWall = NativeAdWrapper.nativeAdHandleResult(requestCode, resultCode, data, this);
        if (processedByHomeWall) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
