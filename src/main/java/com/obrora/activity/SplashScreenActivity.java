/*
 * Splash screen that sizes a default ad image to fill the space below a 2:3 picture area, then on
 * first launch sets a one-time flag, swaps desktop shortcuts and marks the user as new, and
 * initializes the app. Each resume records in preferences whether the guide screen is due and
 * posts a SplashCheckRunnable after one second, handing it this activity, the guide flag and the
 * preferences. gotoGuideView and gotoMainActivity are public so that code can move on from the
 * splash. The shared handler is cleared in onDestroy so a pending check cannot run after the
 * activity is gone.
 */
package com.obrora.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.brinedor.ad.ApplicationState;
import com.brinedor.comlib.util.ImageCache;
import com.obrora.activity.guide.GuideViewAcitivity;
import com.obrora.application.ObroRaApplication;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.SplashCheckRunnable;
import unnamed.SplashActionClickListener;
import unnamed.SplashFinishClickListener;
import unnamed.AppUtils;
import unnamed.AppInitializer;
import unnamed.GuideConfig;
import unnamed.PreferenceUtils;

public class SplashScreenActivity extends FullscreenActivity{
    /**
     * Owned by this activity; onDestroy removes everything posted here, including the delayed
     * splash check.
     */
    private final Handler handler = new Handler();

    /**
     * Static wrapper that lets outside code build the private low-memory dialog.
     */
    public static Dialog createLowMemoryDialog(SplashScreenActivity activity) {
        return activity.getLowMemoryDialog();
    }

    public static void restartGuideCheck(SplashScreenActivity activity) {
        activity.checkGuideAndNavigate();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        isNeedFullScreenAd = false;
        ApplicationState.clearExistTime();

        setContentView(R.layout.splash_screen);

        FrameLayout splashView = (FrameLayout) findViewById(R.id.splash_page);


        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        int imageHeight = screenHeight;
        // The picture area is the whole screen height unless the screen is narrower than 2:3; e.g.
        // 1080x1920 gives 3240 < 3840, so imageHeight = 1620 and differ = 300.
        if ((screenWidth*3) < (screenHeight*2))
        {
            imageHeight = screenWidth * 3 /2;
        }
        // the ad image below the splash picture is at least 45dp tall
        int differ = screenHeight - imageHeight ;
        // E.g. on 1200x1600, 3600 < 3200 is false, so imageHeight = 1600 and differ = 0, which is
        // raised to 45dp in pixels.
        if (differ <= AppUtils.dip2px(getApplicationContext(),45.0F)) {
            differ = AppUtils.dip2px(getApplicationContext(),45.0F);
        }

        ImageView adImage = new ImageView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth,differ, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        adImage.setLayoutParams(params);

        // The top margin of imageHeight puts the ad directly below the picture area; requestLayout
        // applies the changed margins.
        FrameLayout.LayoutParams flPar = (FrameLayout.LayoutParams)adImage.getLayoutParams();
        flPar.setMargins(0, imageHeight, 0, 0);

        adImage.requestLayout();


        if (!AppUtils.isChineseLanguage())
        {
            adImage.setImageResource(R.drawable.gr_defaultad_en);
        }else {
            adImage.setImageResource(R.drawable.gr_defaultad);
        }

        adImage.setBackgroundResource(R.drawable.gr_defaultbg);

        splashView.addView(adImage);


        SharedPreferences adconfigPrefs = this.getSharedPreferences("config", Context.MODE_PRIVATE);
        // Resets the stored ad request time to "0" on every creation of this screen.
        PreferenceUtils.saveConfigValue(this, "AdButtonGroup", "adRequestTime", "0");

        boolean isCreatedIcon = adconfigPrefs.getBoolean("isCreatedIcon", false);
        // Runs only once per install, since the flag is written (synchronously via commit) before
        // the shortcut work.
        if (!isCreatedIcon)
        {
            SharedPreferences.Editor editor = adconfigPrefs.edit();
            editor.putBoolean("isCreatedIcon", true);
            editor.commit();

            // Removes a shortcut with the same title aimed at the com.pipcamera.activity component
            // before adding one aimed at this activity.
            removeDesktopShortcut();
            addDesktopShortcut();

            PreferenceUtils.setBooleanFlag(getApplicationContext(), "appnewuser", true);

        }

        AppInitializer.init(ObroRaApplication.appContext);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void  onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume posts a new delayed check.
        checkGuideAndNavigate();
    }

    private void checkGuideAndNavigate() {
        SharedPreferences adconfigPrefs =  getSharedPreferences("isNeedGotoGuideView", MODE_PRIVATE);

        // The key includes GuideConfig.guideVersion, so a different version reads a different key,
        // which defaults to true until written.
        final boolean isGotoGuide = adconfigPrefs.getBoolean("isGotoGuideView_"+GuideConfig.guideVersion,true);

        // guideViewShown mirrors isGotoGuide only when the guide is enabled; otherwise the stored
        // value is left as is.
        if (GuideConfig.isGuideEnabled()) {
            if (isGotoGuide) {
                SharedPreferences.Editor editor =  adconfigPrefs.edit() ;
                editor.putBoolean("guideViewShown",true);
                editor.apply();
            }else{
                SharedPreferences.Editor editor =  adconfigPrefs.edit() ;
                editor.putBoolean("guideViewShown",false);
                editor.apply();
            }
        }

        // The runnable runs after 1000 ms unless onDestroy removes it first.
        handler.postDelayed(new SplashCheckRunnable(this, isGotoGuide,adconfigPrefs), 1000);
    }

    public void gotoGuideView() {
        Intent intent = new Intent();
        intent.setClass(this, GuideViewAcitivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack; the transition override follows
        // startActivity so it applies to this switch.
        finish();
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    public void gotoMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, ObroRaActivity.class);
        startActivity(intent);
        finish();

        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    // needs 50MB on external storage and 10MB on the data partition
    public boolean isStorageEnough()
    {
        // Starts true; each failed threshold or any exception can only set it to false.
        boolean isExecute = true;
        try {
            long externalSize = ImageCache.getUsableSpace(Environment.getExternalStorageDirectory());
            if (externalSize < 50 * 1024L * 1024L)
            {
                isExecute = false;
            }

            long deviceSize = ImageCache.getUsableSpace(Environment.getDataDirectory());
            if (deviceSize < 10 * 1024L * 1024L)
            {
                isExecute = false;
            }

            // Queries external space a second time just for the log line.
            Log.v("SplashScreenActivity","usableSpace "+ImageCache.getUsableSpace(Environment.getExternalStorageDirectory()));
        }
        catch(Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            isExecute = false;
        }

        return isExecute;
    }

    private Dialog getLowMemoryDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.tip));
        // Not cancelable, so the user has to pick continue or exit.
        builder.setCancelable(false);

        CharSequence msg=getResources().getString(R.string.low_memory_alert);
        builder.setMessage(msg);

        builder.setPositiveButton(getResources().getString(R.string.alert_continue), new SplashActionClickListener(this));

        builder.setNegativeButton(getResources().getString(R.string.exit), new SplashFinishClickListener(this));

        return builder.create();
    }


    private void addDesktopShortcut(){
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

        String title = getResources().getString(R.string.app_name);
        Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(this,R.drawable.icon);
        // Asks the launcher not to add a second copy if the shortcut already exists.
        shortcut.putExtra("duplicate", false);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);

        Intent addIntent = new Intent();
        // The shortcut relaunches this splash activity as a MAIN/LAUNCHER entry.
        addIntent.setClass(this, SplashScreenActivity.class);
        addIntent.setAction(Intent.ACTION_MAIN);
        addIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,addIntent);

        sendBroadcast(shortcut);
    }

    private void removeDesktopShortcut() {
        Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        String title = null;
        title = getString(R.string.app_name);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        Intent intent = new Intent();
        final String OLD_ACTIVITY = "com.pipcamera.activity.ShortCutActicity";
        intent.setAction(Intent.ACTION_MAIN);
        // Targets the com.pipcamera.activity package component, matched by the app-name title.
        intent.setComponent(new ComponentName("com.pipcamera.activity", OLD_ACTIVITY));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        sendBroadcast(shortcut);
    }

}
