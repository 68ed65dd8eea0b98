package unnamed;

import android.content.Context;

/**
 * Network checks of the list screens.
 */
public class NetworkUtils {
	public static boolean isNetworkAvailable(Context context) {
		return AppUtils.isNetworkAvailable(context);
	}
}
