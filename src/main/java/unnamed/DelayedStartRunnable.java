package unnamed;

import com.obrora.activity.PhotoShareActivity;

/**
 * Runs a moment after the share screen comes to the front: offers the rating prompt.
 */
public class DelayedStartRunnable implements Runnable {
	final PhotoShareActivity activity;

	public DelayedStartRunnable(PhotoShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			PhotoShareActivity.callShowRatingDialog(activity);
		}
	}
}
