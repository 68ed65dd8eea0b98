// Stand-in for a third-party analytics SDK's start-up and per-screen hooks: records nothing.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class DeviceSetup {
	public static void init(Context context) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}
}
