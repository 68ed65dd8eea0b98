package unnamed;

import com.obrora.activity.PhotoShareActivity;

/**
 * Ends the share screen's progress once the share to Facebook has been handed over.
 */
public class FacebookShareCallback implements ResultCallback {
	final PhotoShareActivity activity;

	public FacebookShareCallback(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		PhotoShareActivity.callDismissSavingProgress(activity);
	}
}
