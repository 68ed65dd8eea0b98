package unnamed;

import com.obrora.activity.PhotoShareActivity;

/**
 * Ends the share screen's progress once the share to Instagram (a square image made for it) has been handed over.
 */
public class InstagramImageShareCallback implements ResultCallback {
	final PhotoShareActivity activity;

	public InstagramImageShareCallback(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		PhotoShareActivity.callDismissSavingProgress(activity);
	}
}
