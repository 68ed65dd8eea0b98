package unnamed;

import com.obrora.activity.ObroRaActivity;

/**
 * With no home-wall ad, shows the bottom layout in the ad's place (50dp).
 */
public class HomeWallLoadFailRunnable implements Runnable {
	final ObroRaActivity activity;

	public HomeWallLoadFailRunnable(ObroRaActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.homeWallFailed = true;
		ObroRaActivity.callUpdateBottomLayout(activity, 50);
	}
}
