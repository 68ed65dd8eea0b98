/*
 * Dialog button handler that finishes the splash activity whatever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.obrora.activity.SplashScreenActivity;

public class SplashFinishClickListener implements DialogInterface.OnClickListener {
    final SplashScreenActivity activity;

    public SplashFinishClickListener(SplashScreenActivity activity) {

        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {

        activity.finish();
    }

}
