/*
 * Finishes the activity it was built with when my albums' back button is clicked, which closes the
 * album list.
 */
package unnamed;

import android.view.View;

import com.obrora.ablum.activity.TMyAblumListActivity;

/**
 * My albums' back button: closes the list.
 */
public class MyAblumCancelListener implements View.OnClickListener {
	final TMyAblumListActivity activity;

	public MyAblumCancelListener(TMyAblumListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
