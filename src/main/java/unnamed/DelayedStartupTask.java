package unnamed;

import com.obrora.activity.ObroRaActivity;

/**
 * Runs two seconds after the main screen is created: WeChat and push registration.
 */
public class DelayedStartupTask implements Runnable {
	final ObroRaActivity activity;

	public DelayedStartupTask(ObroRaActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ObroRaActivity.callRegisterWeChat(activity);
		activity.initPushService();
	}
}
