/*
 * Stand-in for the ad SDKs' set-up: no ad SDK can be had here, so it shows no ad and reports no load.
 */
package unnamed;

import android.content.Context;

public class AdInitializer2 {
	/** Sets up nothing: there are no ad SDKs here. */
	public void initialize(Context context, AdCallback callback) {
	}
}
