package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * The cancel button of a screen: closes the screen it stands on.
 */
public class CancelClickListener implements View.OnClickListener {
	final Activity activity;

	public CancelClickListener(Activity activity) {
		this.activity = activity;
	}

	public CancelClickListener(Fragment fragment) {
		this.activity = fragment.getActivity();
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
