package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.obrora.activity.library.activity.NewMagLibraryActivity;

/**
 * The filter button of the template library: opens the size filter for the current tab, or
 * closes it.
 */
public class FilterClickListener implements View.OnClickListener {
	final NewMagLibraryActivity activity;

	public FilterClickListener(NewMagLibraryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.filterMenu.getVisibility() == View.VISIBLE) {
			activity.filterMenu.setVisibility(View.INVISIBLE);
			activity.filterMask.setVisibility(View.INVISIBLE);
			return;
		}
		activity.filterMenu.setFragment((Fragment) NewMagLibraryActivity.getCurrentFragment(activity));
		activity.filterMenu.setVisibility(View.VISIBLE);
		activity.filterMask.setVisibility(View.VISIBLE);
	}
}
