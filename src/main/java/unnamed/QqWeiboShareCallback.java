package unnamed;

import com.obrora.activity.PhotoShareActivity;

/**
 * Ends the share screen's progress once the share to Tencent Weibo has been handed over.
 */
public class QqWeiboShareCallback implements ResultCallback {
	final PhotoShareActivity activity;

	public QqWeiboShareCallback(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		PhotoShareActivity.callDismissSavingProgress(activity);
	}
}
