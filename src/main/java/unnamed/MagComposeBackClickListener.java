/*
 * Sends the bar's back button through onBackPressed, so it follows the same path as the system
 * back key instead of finishing the activity directly.
 */
package unnamed;

import android.view.View;

import com.obrora.activity.compose.MagComposeActivity;

/** Back button of the magazine compose's bar. */
public class MagComposeBackClickListener implements View.OnClickListener {
	final MagComposeActivity activity;

	public MagComposeBackClickListener(MagComposeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
