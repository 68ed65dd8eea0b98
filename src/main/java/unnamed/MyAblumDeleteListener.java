package unnamed;

import android.view.View;

import com.obrora.ablum.activity.TMyAblumListActivity;

/**
 * My albums' delete button: asks, in an action menu, to delete the checked albums.
 */
public class MyAblumDeleteListener implements View.OnClickListener {
	final TMyAblumListActivity activity;

	public MyAblumDeleteListener(TMyAblumListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TMyAblumListActivity.showDeleteMenu(activity);
		if (TMyAblumListActivity.getDeleteMenu(activity) != null) {
			TMyAblumListActivity.getDeleteMenu(activity).show();
		}
	}
}
