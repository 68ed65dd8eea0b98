/*
 * Static front for lock-screen setup and visibility. Initialization and visibility changes catch
 * every Throwable and only print it, so their failures never reach the caller. The enabled and
 * showing queries pass straight through without that guard.
 */
package unnamed;

import android.content.Context;

import com.brinedor.battery.LockScreenActivity;

public class LockScreenHelper {
    public static void init(Context context) {
        try {
            LockScreenController.init(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static boolean isLockScreenEnabled() {
        return LockScreenController.enabled;
    }

    public static boolean isLockScreenShowing(Context context) {
        return LockScreenActivity.isShowLockScreen(context);
    }

    public static void setLockScreenVisible(Context context, boolean visible) {
        try {
            LockScreenActivity.setShowLockScreen(context, visible);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
