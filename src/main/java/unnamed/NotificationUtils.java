package unnamed;

import android.app.Notification;
import android.content.Context;

import com.flurry.android.FlurryAgent;

/**
 * Pushes' notifications: shown at high priority, and each one shown counted.
 */
public class NotificationUtils {

	public static void prepare(Notification notification) {
		notification.priority = Notification.PRIORITY_HIGH;
	}

	public static void onNotified(Context context) {
		FlurryAgent.logEvent("push_notification_shown");
	}
}
