/*
 * Sends one Flurry event for each main page selection, named by page index, so the third page
 * gives "mainPage2". Scroll progress and state are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.flurry.android.FlurryAgent;
import com.obrora.activity.ObroRaActivity;

/**
 * Logs which main page the user moves to.
 */
public class PagerChangeListener implements ViewPager.OnPageChangeListener {
	final ObroRaActivity activity;

	public PagerChangeListener(ObroRaActivity activity) {
		this.activity = activity;
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		FlurryAgent.logEvent("mainPage" + position);
	}

	public void onPageScrollStateChanged(int state) {
	}
}
