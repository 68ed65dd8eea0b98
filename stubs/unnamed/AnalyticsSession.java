// Stand-in for the ad SDK's session request: requests nothing and delivers no alert ad.
package unnamed;

import android.content.Context;

public class AnalyticsSession {
	public AnalyticsSession(Context context, String appName) {
	}

	public void request(AdEventListener listener) {
	}
}
