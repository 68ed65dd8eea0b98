package unnamed;

import com.flurry.android.FlurryAgent;
import com.obrora.activity.ObroRaActivity;

/**
 * Button callback of the main screen's promotion dialog; logs which button was pressed.
 */
public class AdBannerListener implements ButtonEventListener {
	final ObroRaActivity activity;

	public AdBannerListener(ObroRaActivity activity) {
		this.activity = activity;
	}

	public void onButtonClicked(int which) {
		FlurryAgent.logEvent("homeDialogButton" + which);
	}
}
