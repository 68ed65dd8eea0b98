/*
 * Decides where the splash screen goes: with enough storage it opens the guide only when one
 * should be shown and this is the first launch, otherwise the main activity; without enough
 * storage it shows the low-memory dialog.
 */
package unnamed;

import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.obrora.activity.SplashScreenActivity;

public class SplashCheckRunnable implements Runnable {
    final SplashScreenActivity activity;
    final boolean firstLaunch;
    final SharedPreferences preferences;

    public SplashCheckRunnable(SplashScreenActivity activity, boolean z, SharedPreferences prefs) {

        this.activity = activity;
        firstLaunch = z;
        preferences = prefs;
    }


    public void run() {

        if (activity.isStorageEnough()) {
            if (!GuideConfig.shouldShowGuide()) {
                activity.gotoMainActivity();
            } else if (firstLaunch) {
                SharedPreferences.Editor editor = preferences.edit();
                // Stores false under a key ending in the guide version, for example
                // isGotoGuideView_3, before opening the guide.
                editor.putBoolean((new StringBuilder("isGotoGuideView_")).append(GuideConfig.guideVersion).toString(), false);
                editor.apply();
                activity.gotoGuideView();
            } else {
                activity.gotoMainActivity();
            }
        } else {
            try {
                SplashScreenActivity.createLowMemoryDialog(activity).show();
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
    }
}
