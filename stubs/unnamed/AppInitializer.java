// Stand-in for the promotion-dialog SDK: starts nothing and shows no dialog.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class AppInitializer {
	public static void init(Context context) {
	}

	public static void pause(Activity activity) {
	}

	public static void onActivityPause(Activity activity) {
	}

	public static boolean showDialogIfNeeded(Activity activity, String place, ButtonEventListener listener) {
		return false;
	}
}
