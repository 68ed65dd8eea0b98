package unnamed;

import android.view.View;

import com.obrora.ablum.activity.TMyAblumListActivity;

/**
 * My albums' edit button: enters or leaves edit mode.
 */
public class MyAblumEditListener implements View.OnClickListener {
	final TMyAblumListActivity activity;

	public MyAblumEditListener(TMyAblumListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TMyAblumListActivity.setEditMode(activity, !TMyAblumListActivity.isEditMode(activity));
	}
}
