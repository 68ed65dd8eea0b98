/*
 * Hides the filter menu and its dimming mask whenever another library tab is selected, as
 * MaskTouchListener does on a touch. Scroll callbacks are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obrora.activity.library.activity.NewMagLibraryActivity;

/**
 * Closes the size filter of the template library when the tab changes.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
	final NewMagLibraryActivity activity;

	public PageChangeListener(NewMagLibraryActivity activity) {
		this.activity = activity;
	}

	public void onPageSelected(int position) {
		// INVISIBLE rather than GONE keeps the views' space in the layout.
		activity.filterMenu.setVisibility(View.INVISIBLE);
		activity.filterMask.setVisibility(View.INVISIBLE);
	}

	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
