/*
 * Creates a new library fragment for each position of the activity's magazines list, which also
 * gives the page count and each tab's group title.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obrora.activity.library.activity.NewMagListActivity;
import com.obrora.activity.library.fragment.NewMagLibraryFragment;

/**
 * The tabs of the magazine list: one NewMagLibraryFragment for each pinned group.
 */
public class ListPagerAdapter extends FragmentStatePagerAdapter {
	final NewMagListActivity activity;

	public ListPagerAdapter(NewMagListActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// The new fragment gets only its position index and is not stored anywhere by this
		// adapter.
		return NewMagLibraryFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return activity.magazines.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.magazines.get(position).title;
	}
}
