package unnamed;

import com.obrora.activity.PhotoShareActivity;

/**
 * Ends the share screen's progress once the share to Sina Weibo has been handed over.
 */
public class SinaWeiboShareCallback implements ResultCallback {
	final PhotoShareActivity activity;

	public SinaWeiboShareCallback(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		PhotoShareActivity.callDismissSavingProgress(activity);
	}
}
