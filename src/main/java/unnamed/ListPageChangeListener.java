package unnamed;

import android.support.v4.view.ViewPager;

import com.obrora.activity.library.activity.NewMagListActivity;

/**
 * Page changes of the magazine list; the list needs nothing done on them.
 */
public class ListPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final NewMagListActivity activity;

	public ListPageChangeListener(NewMagListActivity activity) {
		this.activity = activity;
	}
}
