package unnamed;

import android.content.Context;

/**
 * Network checks of the list screens.
 */
public class NetworkUtils {
	public static boolean isNetworkAvailable(Context context) {
		return AppUtils.isNetworkAvailable(context);
	}
	/** Whether the list screens show their ad banner: only with a network. */
	public static boolean isAdAllowed(Context context) {
		return isNetworkAvailable(context);
	}

	/** The template library list (groups and templates) of the app's server. */
	public static String getRequestUrl() {
		return ServerSettings.rebase("http://app.example/home/magazine/library");
	}
}
