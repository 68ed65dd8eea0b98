package unnamed;

import com.obrora.activity.PhotoShareActivity;

/**
 * Ends the share screen's progress once the share to Instagram has been handed over.
 */
public class InstagramShareCallback implements ResultCallback {
	final PhotoShareActivity activity;

	public InstagramShareCallback(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		PhotoShareActivity.callDismissSavingProgress(activity);
	}
}
