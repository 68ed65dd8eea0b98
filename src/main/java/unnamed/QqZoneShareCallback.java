package unnamed;

import com.obrora.activity.PhotoShareActivity;

/**
 * Ends the share screen's progress once the share to QZone has been handed over.
 */
public class QqZoneShareCallback implements ResultCallback {
	final PhotoShareActivity activity;

	public QqZoneShareCallback(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		PhotoShareActivity.callDismissSavingProgress(activity);
	}
}
