package unnamed;

import com.obrora.activity.compose.MagComposeActivity;

/** Answer to "leave this magazine?": confirming closes the compose, cancelling stays. */
public class MagComposeDiscardListener implements DialogListener {
	final MagComposeActivity activity;

	public MagComposeDiscardListener(MagComposeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}

	@Override
	public void onCancel() {
	}
}
