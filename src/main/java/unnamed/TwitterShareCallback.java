package unnamed;

import com.obrora.activity.PhotoShareActivity;

/**
 * Ends the share screen's progress once the share to Twitter has been handed over.
 */
public class TwitterShareCallback implements ResultCallback {
	final PhotoShareActivity activity;

	public TwitterShareCallback(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		PhotoShareActivity.callDismissSavingProgress(activity);
	}
}
