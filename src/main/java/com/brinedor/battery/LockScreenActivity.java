/*
 * Full-screen charging lock screen shown over the keyguard. onCreate logs how long it has been
 * since the last time the screen was entered, then sets up the window flags, inflates the layout
 * and binds the views. It builds a background from the wallpaper and registers a
 * LockScreenEventReceiver for battery, power and dialog broadcasts. Helper classes (handler,
 * receiver, touch and animation listeners) hold this activity and reach its private views and
 * state through the static accessors at the end. Clock, blink animation, ad activity and the
 * analytics session start in onResume/onStart and stop in onStop; receivers and pending handler
 * messages are released in onDestroy.
 */
package com.brinedor.battery;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.brinedor.ad.FotoAdMediationDB;
import com.brinedor.ad.StaticFlurryEvent;
import com.brinedor.battery.view.BatterySettingView;
import com.brinedor.battery.view.CustomClock;
import com.brinedor.fotochargelock.R;

import java.util.Date;

import unnamed.BatteryInfoManager;
import unnamed.BatterySettingListener;
import unnamed.BitmapUtil;
import unnamed.DisplayUtil;
import unnamed.LockScreenAdManager;
import unnamed.LockScreenController;
import unnamed.LockScreenEventReceiver;
import unnamed.LockScreenHandler;
import unnamed.SettingsStore;
import unnamed.SettingsClickListener;
import unnamed.LockScreenSlideAnimationListener;
import unnamed.SlideToUnlockListener;

/**
 * Implements BatterySettingListener so the settings panel can ask it to slide that panel out.
 */
public class LockScreenActivity extends Activity implements BatterySettingListener {
    private BatteryInfoManager batteryInfo;
    RelativeLayout layoutBg;// 背景
    private TextView levelText;//电量
    private TextView stageText;

    private LinearLayout progressLayout;
    private LinearLayout noticeLayout;
    private LinearLayout chargeTimeLayout;

    private TextView timeHourText;//剩余时间文本
    private TextView timeMinText;

    // 充电
    private TextView chargeTimeHourText;//距离充满时间
    private TextView chargeTimeMinText;//距离充满时间
    private ProgressBar chargeSpeedBar;//快充分量
    private ProgressBar chargeContinuousBar;//连充分量
    private ProgressBar chargeTrickleBar;//涓流分量
    private TextView text2View;//文本第二行
    private TextView text3View;
    private ImageView chargeFinishIcon;//充电完成图标

    // 放电
    private ProgressBar progressSpeedBar;//快放分量
    private ProgressBar progressContinuousBar;//连放分量
    private ProgressBar progressTrickleBar;//涓流分量

    private ImageView unlockIcon;

    private CustomClock customClock;
    /**
     * Saved visibilities for the three charge bars, reapplied in onResume when
     * restoreVisibilityPending is true. All start as GONE.
     */
    private int speedVisibility = View.GONE;
    private int continuousVisibility = View.GONE;
    private int trickleVisibility = View.GONE;
    private boolean restoreVisibilityPending = false;
    private LockScreenEventReceiver eventReceiver;
    private AlphaAnimation blinkAnimation;
    private BatterySettingView batterySettingView;
    private FrameLayout adContainer;

    final private int version = 1;

    /**
     * Created with this activity; onDestroy removes all of its callbacks and messages so none run
     * on a destroyed activity.
     */
    private Handler handler = new LockScreenHandler(this);

    private boolean unlockPending = false;
    /**
     * Starts at 10 and is lowered through decrementCountdown. It is never reset within this class.
     */
    private int countdownSeconds = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 0 means no earlier entry has been stored, so the elapsed-time logging below is skipped
        // on first use.
        long date = SettingsStore.getLong("EnterTime", 0L, this);
        long currentTime = new Date().getTime();
        // The new time is stored before the buckets are computed, so the next entry measures from
        // this one.
        SettingsStore.putLong("EnterTime", currentTime, this);
        boolean e1 = date != 0L;
        long diff = currentTime - date;
        if (e1) {
            // The thresholds are 3 hours, 30 minutes and 3 minutes in milliseconds. Each inner
            // bucket is logged only when the outer one is "in".
            if (diff > 10800000L) {
                StaticFlurryEvent.logFabricEvent("ShowChargeScreen", "time_3H", "out");
            } else {
                StaticFlurryEvent.logFabricEvent("ShowChargeScreen", "time_3H", "in");
                if (diff > 1800000L) {
                    StaticFlurryEvent.logFabricEvent("ShowChargeScreen", "time_30Min", "out");
                } else {
                    StaticFlurryEvent.logFabricEvent("ShowChargeScreen", "time_30Min", "in");
                    if (diff > 180000L) {
                        StaticFlurryEvent.logFabricEvent("ShowChargeScreen", "time_3Min", "out");
                    } else {
                        // Rounds up to whole minutes. Example: diff 130000 ms gives 130000/60000 =
                        // 2, plus 1, so "3min". A diff under 60000 gives "1min".
                        String min = (int) (diff / 60000L) + 1 + "min";
                        StaticFlurryEvent.logFabricEvent("ShowChargeScreen", "time_3Min", min);
                    }
                }
            }
        }

        long countTime = currentTime - date;
        // Window type and flags are set before setContentView. requestWindowFeature above also has
        // to come before setContentView, or Android throws.
        configureWindow();

        setContentView(R.layout.activity_lock_screen);
        bindViews();
        this.batteryInfo = BatteryInfoManager.getInstance(getApplicationContext());
        // Registered after bindViews, so when the sticky battery broadcast arrives at registration
        // the view fields read through the accessors are already set.
        registerBatteryReceiver();

        Log.i("LockScreenActivity", "onCreate" + this);
    }

    /**
     * Stores the choice and also passes it to LockScreenController.
     */
    public static void setShowLockScreen(Context context, boolean showLockScreen) {
        SettingsStore.putBoolean(context, "showLockScreen", showLockScreen);
        LockScreenController.setEnabled(context, showLockScreen);
    }

    public static boolean isShowLockScreen(Context context) {
        return SettingsStore.getBoolean(context, "showLockScreen");
    }

    private void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        this.eventReceiver = new LockScreenEventReceiver(this);
        // Unregistered in onDestroy.
        this.registerReceiver(this.eventReceiver, filter);
    }

    private void bindViews() {

        customClock = (CustomClock) findViewById(R.id.custom_clock);
        layoutBg = (RelativeLayout) findViewById(R.id.layout_bg);
        batterySettingView = (BatterySettingView) findViewById(R.id.battersettingview);


        // Any failure in either branch, including a wallpaper that cannot be captured, falls back
        // to a solid colour on the outer layout.
        try {
            ImageView bgImage = (ImageView) findViewById(R.id.img_bg);
            // A live wallpaper cannot be drawn into a bitmap, so a bundled image is used, the gray
            // overlay is hidden, and the panel gets the resource id instead of a bitmap.
            if (hasLiveWallpaper()) {
                bgImage.setBackgroundResource(R.drawable.charge_default);
                findViewById(R.id.half_gray).setVisibility(View.INVISIBLE);
                batterySettingView.setBgImageBitmap(null, R.drawable.charge_default);
            } else {
                // Static wallpaper: blurred with radius 30 and shared with the settings panel. A
                // bitmap value of 0 means no resource id.
                Bitmap bitmap = BitmapUtil.blur(captureWallpaper(), 30);
                bgImage.setImageBitmap(bitmap);
                batterySettingView.setBgImageBitmap(bitmap, 0);
            }
        } catch (Throwable e) {
            layoutBg.setBackgroundColor(0xffd0e85d);
        }

        this.levelText = (TextView) findViewById(R.id.tv_level);
        this.unlockIcon = (ImageView) findViewById(R.id.iv_unlock);
        LinearLayout slideToUnlock = (LinearLayout) findViewById(R.id.slidetounlock);
        slideToUnlock.setOnTouchListener(new SlideToUnlockListener(this));

        this.stageText = (TextView) findViewById(R.id.tv_stage);
        this.progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        this.noticeLayout = (LinearLayout) findViewById(R.id.ll_notice);
        this.chargeTimeLayout = (LinearLayout) findViewById(R.id.ll_charge_time);
        this.chargeTimeHourText = (TextView) findViewById(R.id.tv_charge_time_hour);
        this.timeHourText = (TextView) findViewById(R.id.tv_time_h);
        this.chargeTimeMinText = (TextView) findViewById(R.id.tv_charge_time_min);
        this.timeMinText = (TextView) findViewById(R.id.tv_time_m);
        this.chargeSpeedBar = (ProgressBar) findViewById(R.id.pb_charge_speed);
        this.chargeContinuousBar = (ProgressBar) findViewById(R.id.pb_charge_continuous);
        this.chargeTrickleBar = (ProgressBar) findViewById(R.id.pb_charge_trickle);
        this.progressSpeedBar = (ProgressBar) findViewById(R.id.pb_progress_speed);
        this.progressContinuousBar = (ProgressBar) findViewById(R.id.pb_progress_continuous);
        this.progressTrickleBar = (ProgressBar) findViewById(R.id.pb_progress_trickle);
        // Fades from 0.8 to 0.2 alpha over 1.5 s, reversing forever so the unlock icon pulses. It
        // is started in onResume and cleared in onStop.
        this.blinkAnimation = new AlphaAnimation(0.8F, 0.2F);
        this.blinkAnimation.setDuration(1500L);
        this.blinkAnimation.setRepeatCount(Animation.INFINITE);
        this.blinkAnimation.setRepeatMode(Animation.REVERSE);
        this.text2View = (TextView) findViewById(R.id.text_2);
        this.text3View = (TextView) findViewById(R.id.text_3);
        this.chargeFinishIcon = (ImageView) findViewById(R.id.iv_charge_finish);
        adContainer = (FrameLayout) findViewById(R.id.adViewContainer);

        FrameLayout settingLayout = (FrameLayout) findViewById(R.id.btn_setting);
        settingLayout.setOnClickListener(new SettingsClickListener(this));
        // Lets the settings panel call slideOutBatterySettingView on this activity.
        batterySettingView.setLisener(this);

        LockScreenAdManager.showAd(getApplicationContext(), adContainer);
    }


    boolean hasLiveWallpaper() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        // getWallpaperInfo is null for a static image wallpaper and non-null for a live one.
        return wallpaperManager.getWallpaperInfo() != null;
    }

    Drawable getWallpaperDrawable() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        return wallpaperManager.getDrawable();
    }

    private Bitmap captureWallpaper() {
        Bitmap bitmap = null;
        try {
            Display localDisplay = getWindowManager().getDefaultDisplay();
            int width = localDisplay.getWidth();
            int height = localDisplay.getHeight();

            // The bitmap is the screen size divided by DisplayUtil.getScale. Example: with width
            // 1080 and a scale of 3.0 it is 360 wide. The wallpaper is stretched to fill it.
            bitmap = Bitmap.createBitmap((int) (width / DisplayUtil.getScale(this)),
                    (int) (height / DisplayUtil.getScale(this)), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable wallpaper = getWallpaperDrawable();
            wallpaper.setBounds(0, 0, (int) bitmap.getWidth(), (int) bitmap.getHeight());
            wallpaper.draw(canvas);

        } catch (Throwable e) {
            e.printStackTrace();
            // Returns null on any failure, which makes the caller use the fallback background.
            bitmap = null;
        }
        return bitmap;

    }

    @Override
    protected void onResume() {
        super.onResume();
        customClock.start();
        unlockIcon.startAnimation(blinkAnimation);

        Log.i("LockScreenActivity", "onResume" + this);
        LockScreenAdManager.setActive(true);

        try {
            // The flag is cleared before the bars are updated, so the saved visibilities are
            // applied at most once per request.
            if (restoreVisibilityPending) {
                restoreVisibilityPending = false;

                chargeSpeedBar.setVisibility(speedVisibility);
                chargeContinuousBar.setVisibility(continuousVisibility);
                chargeTrickleBar.setVisibility(trickleVisibility);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            // Paired with onEndSession in onStop. Failures only get logged so the lock screen
            // still shows.
            String flurryID = FotoAdMediationDB.getFlurryID(this);
            FlurryAgent.onStartSession(this, flurryID);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        try {

            FlurryAgent.onEndSession(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        customClock.stop();
        Log.i("LockScreenActivity", "onStop" + this);

        // Undoes the onResume work, so leaving and returning to the screen neither stacks clock
        // updates nor leaves the ad marked active.
        unlockIcon.clearAnimation();
        LockScreenAdManager.setActive(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != eventReceiver) {
            unregisterReceiver(eventReceiver);
        }
        // A null token removes every pending callback and message, including delayed ones.
        handler.removeCallbacksAndMessages(null);
    }

    public void configureWindow() {
        // The keyguard-dialog type plus these flags let the window show over the lock screen and
        // dismiss the keyguard, full screen without a status bar.
        getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    @Override
    public void slideOutBatterySettingView() {
        if (this.batterySettingView != null)
            playSlideAnimation(this.batterySettingView, 0, DisplayUtil.getNavBarHeight(this), 300L, false);
    }

    /**
     * TranslateAnimation takes fromX, toX, fromY, toY, so slideX and slideY are the start and end
     * x offsets and y stays at 0. Views that are not visible are left alone. closeDialog and the
     * view go to the listener, and exceptions are swallowed.
     */
    private void playSlideAnimation(View view, int slideX, int slideY, long completeTime, boolean closeDialog) {
        try {
            if (view != null && view.getVisibility() == View.VISIBLE) {
                Animation slideAnimation = new TranslateAnimation(slideX, slideY, 0.0F, 0.0F);
                slideAnimation.setDuration(completeTime);
                slideAnimation.setInterpolator(new DecelerateInterpolator());
                slideAnimation.setAnimationListener(new LockScreenSlideAnimationListener(this, closeDialog, view));
                view.startAnimation(slideAnimation);
            }
        } catch (Exception e) {
            ;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void finishQuietly() {
        try {
            this.finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit transition so the lock screen vanishes at once.
        this.overridePendingTransition(0, 0);
    }


    /**
     * The static accessors below give helper classes holding this activity read or write access to
     * its private fields. The setters return the value they stored.
     */
    public static int setSpeedVisibility(LockScreenActivity activity, int speedVisibility) {
        activity.speedVisibility = speedVisibility;
        return activity.speedVisibility;
    }

    public static BatterySettingView getBatterySettingView(LockScreenActivity activity) {
        return activity.batterySettingView;
    }

    /**
     * Runs playSlideAnimation for a listener; parameters have the same meaning.
     */
    public static void slideView(LockScreenActivity activity, View view, int slideX, int slideY, long completeTime, boolean closeDialog) {
        activity.playSlideAnimation(view, slideX, slideY, completeTime, closeDialog);
    }

    public static boolean setRestoreVisibilityPending(LockScreenActivity activity, boolean restoreVisibilityPending) {
        activity.restoreVisibilityPending = restoreVisibilityPending;
        return activity.restoreVisibilityPending;
    }

    public static int setContinuousVisibility(LockScreenActivity activity, int continuousVisibility) {
        activity.continuousVisibility = continuousVisibility;
        return activity.continuousVisibility;
    }

    public static ProgressBar getChargeSpeedBar(LockScreenActivity activity) {
        return activity.chargeSpeedBar;
    }

    public static boolean setUnlockPending(LockScreenActivity activity, boolean unlockPending) {
        activity.unlockPending = unlockPending;
        return activity.unlockPending;
    }

    public static int setTrickleVisibility(LockScreenActivity activity, int trickleVisibility) {
        activity.trickleVisibility = trickleVisibility;
        return activity.trickleVisibility;
    }

    public static ProgressBar getChargeContinuousBar(LockScreenActivity activity) {
        return activity.chargeContinuousBar;
    }

    public static ProgressBar getChargeTrickleBar(LockScreenActivity activity) {
        return activity.chargeTrickleBar;
    }

    /**
     * Finishes with any error swallowed, through the finish override that turns off the exit
     * transition.
     */
    public static void finishActivity(LockScreenActivity activity) {
        activity.finishQuietly();
    }

    public static TextView getTimeHourText(LockScreenActivity activity) {
        return activity.timeHourText;
    }

    public static TextView getChargeTimeHourText(LockScreenActivity activity) {
        return activity.chargeTimeHourText;
    }

    public static TextView getChargeTimeMinText(LockScreenActivity activity) {
        return activity.chargeTimeMinText;
    }

    public static TextView getTimeMinText(LockScreenActivity activity) {
        return activity.timeMinText;
    }

    public static TextView getLevelText(LockScreenActivity activity) {
        return activity.levelText;
    }

    public static BatteryInfoManager getBatteryInfo(LockScreenActivity activity) {
        return activity.batteryInfo;
    }

    public static TextView getText2View(LockScreenActivity activity) {
        return activity.text2View;
    }

    public static TextView getText3View(LockScreenActivity activity) {
        return activity.text3View;
    }

    public static ImageView getChargeFinishIcon(LockScreenActivity activity) {
        return activity.chargeFinishIcon;
    }

    public static TextView getStageText(LockScreenActivity activity) {
        return activity.stageText;
    }

    public static ProgressBar getProgressSpeedBar(LockScreenActivity activity) {
        return activity.progressSpeedBar;
    }

    public static ProgressBar getProgressContinuousBar(LockScreenActivity activity) {
        return activity.progressContinuousBar;
    }

    public static ProgressBar getProgressTrickleBar(LockScreenActivity activity) {
        return activity.progressTrickleBar;
    }

    public static Handler getHandler(LockScreenActivity activity) {
        return activity.handler;
    }

    public static boolean isUnlockPending(LockScreenActivity activity) {
        return activity.unlockPending;
    }

    public static int getCountdownSeconds(LockScreenActivity activity) {
        return activity.countdownSeconds;
    }

    /**
     * Post-decrement returns the old value. Example: at 10 it returns 10 and leaves 9 in the
     * field.
     */
    public static int decrementCountdown(LockScreenActivity activity) {
        return activity.countdownSeconds--;
    }
}
