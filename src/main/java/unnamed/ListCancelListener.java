package unnamed;

import android.view.View;

import com.obrora.activity.library.activity.NewMagListActivity;

/**
 * The cancel button of the magazine list: closes it.
 */
public class ListCancelListener implements View.OnClickListener {
	final NewMagListActivity activity;

	public ListCancelListener(NewMagListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NewMagListActivity.finishActivity(activity);
	}
}
