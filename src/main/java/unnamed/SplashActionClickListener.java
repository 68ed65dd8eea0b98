/*
 * Dialog button handler that asks the splash activity to rerun its guide check, whatever button
 * index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.obrora.activity.SplashScreenActivity;

public class SplashActionClickListener implements DialogInterface.OnClickListener {
    final SplashScreenActivity activity;

    public SplashActionClickListener(SplashScreenActivity activity) {

        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {

        SplashScreenActivity.restartGuideCheck(activity);
    }

}
