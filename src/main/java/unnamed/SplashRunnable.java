package unnamed;

import com.brinedor.ad.FotoAdFactory;
import com.obrora.activity.ObroRaActivity;

/**
 * Asks for the start-up full-screen ad just after the main screen is created.
 */
public class SplashRunnable implements Runnable {
	final ObroRaActivity activity;

	public SplashRunnable(ObroRaActivity activity) {
		this.activity = activity;
	}

	public void run() {
		FotoAdFactory.displayInterstitial(activity.getApplicationContext(), true);
	}
}
