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

	/** The platform's location lookup for the collage screen. */
	public static LocationProvider getLocationProvider(com.jalmetro.activity.compose.JalmeTroFragement fragment) {
		return new LocationProvider(fragment);
	}
}
