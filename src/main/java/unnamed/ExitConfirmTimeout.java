package unnamed;

import com.obrora.activity.ObroRaActivity;

/**
 * Two seconds after the first Back, a further Back asks again instead of exiting.
 */
public class ExitConfirmTimeout implements Runnable {
	final ObroRaActivity activity;

	public ExitConfirmTimeout(ObroRaActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ObroRaActivity.setExitPending(activity, false);
	}
}
