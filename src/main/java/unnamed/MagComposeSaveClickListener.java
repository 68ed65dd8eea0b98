/*
 * Forwards every tap on the bar's save button to the activity's saveCompose; the tapped view is
 * not passed on.
 */
package unnamed;

import android.view.View;

import com.obrora.activity.compose.MagComposeActivity;

/** Save button of the magazine compose's bar. */
public class MagComposeSaveClickListener implements View.OnClickListener {
	final MagComposeActivity activity;

	public MagComposeSaveClickListener(MagComposeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveCompose();
	}
}
