/*
 * Creates one page per item on demand and records it in the activity's fragments map under its
 * position, where getFragment reads it back. The page count and the titles read the activity's
 * items list again on each call.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obrora.activity.library.activity.NewMagLibraryActivity;
import com.obrora.activity.library.fragment.NewMagLibraryFragment;

/**
 * The tabs of the template library: one NewMagLibraryFragment for each of the screen's items
 * (groups, then types), titled by the group title or type name.
 */
public class LibraryPagerAdapter extends FragmentStatePagerAdapter {
	final NewMagLibraryActivity activity;

	public LibraryPagerAdapter(NewMagLibraryActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = NewMagLibraryFragment.newInstance(position);
		activity.fragments.put(position, fragment);
		return fragment;
	}

	public Object getFragment(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a changed items
		// list is shown again.
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		Object item = activity.items.get(position);
		if (item instanceof MagazineGroup) {
			return ((MagazineGroup) item).title;
		}
		// Any item that is not a MagazineGroup is cast to InfoType; a type with no name gets the
		// lib_type string formatted with its typeId.
		InfoType type = (InfoType) item;
		return type.name != null ? type.name : activity.getString(photo.collage.photo.grid.photo.editor.fotoable.instamag.R.string.lib_type, type.typeId);
	}
}
