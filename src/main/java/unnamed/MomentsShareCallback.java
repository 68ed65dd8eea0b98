package unnamed;

import com.obrora.activity.PhotoShareActivity;

/**
 * Ends the share screen's progress once the share to WeChat Moments has been handed over.
 */
public class MomentsShareCallback implements ResultCallback {
	final PhotoShareActivity activity;

	public MomentsShareCallback(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		PhotoShareActivity.callDismissSavingProgress(activity);
	}
}
