// Stand-in for push-message registration (Play services push): no token, never registered.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class PushManager {
	private static PushManager manager;

	public static PushManager getInstance() {
		if (manager == null) {
			manager = new PushManager();
		}
		return manager;
	}

	public static boolean isRegistered() {
		return false;
	}

	public void register(Context context, Activity activity, String senderId) {
	}

	public String getToken(Context context) {
		return "";
	}
}
