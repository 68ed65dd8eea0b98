// Stand-in for the ad SDK's image settings: keeps the default ad images and caches no ad image.
package unnamed;

import android.content.Context;

public class AdImageConfig {
	public static int defaultAdImageRes;
	public static int defaultBackgroundRes;
	private static AdImageConfig config;

	public static AdImageConfig getInstance(Context context) {
		if (config == null) {
			config = new AdImageConfig();
		}
		return config;
	}

	public void clear() {
	}

	public static void release() {
		config = null;
	}
}
