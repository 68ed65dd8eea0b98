package unnamed;

import com.obrora.ablum.activity.TMyAblumListActivity;

/**
 * My albums' delete menu: its one row deletes the checked albums and leaves edit mode.
 */
public class MyAblumMenuListener implements PageSelectCallback {
	final TMyAblumListActivity activity;

	public MyAblumMenuListener(TMyAblumListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		onSelectionCleared();
		TMyAblumListActivity.deleteSelected(activity);
		TMyAblumListActivity.setEditMode(activity, false);
	}

	@Override
	public void onSelectionCleared() {
		TMyAblumListActivity.getDeleteMenu(activity).dismiss();
		TMyAblumListActivity.setDeleteMenu(activity, null);
	}
}
