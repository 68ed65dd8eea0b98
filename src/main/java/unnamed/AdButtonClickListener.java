package unnamed;

import com.brinedor.adbuttonlib.TAdButtonGroup;
import com.obrora.activity.ObroRaActivity;

/**
 * Opens a clicked main-page ad button's address in the in-app browser.
 */
public class AdButtonClickListener implements TAdButtonGroup.OnAdButtonClcikedLisener {
	final ObroRaActivity activity;

	public AdButtonClickListener(ObroRaActivity activity) {
		this.activity = activity;
	}

	public void onAdButtonClicked(String url) {
		ObroRaActivity.callOpenWebBrowser(activity, url);
	}
}
