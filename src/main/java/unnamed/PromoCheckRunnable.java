package unnamed;

import com.obrora.activity.ObroRaActivity;

/**
 * Lets the promotion-dialog service show its dialog on the main screen, with the screen's button
 * callback.
 */
public class PromoCheckRunnable implements Runnable {
	final ObroRaActivity activity;

	public PromoCheckRunnable(ObroRaActivity activity) {
		this.activity = activity;
	}

	public void run() {
		AppInitializer.showDialogIfNeeded(activity, "home", ObroRaActivity.getButtonEventListener(activity));
	}
}
