package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.brinedor.battery.LockScreenActivity;

/**
 * End of a slide on the lock screen: the slid view is hidden, and the lock screen closed when
 * asked.
 */
public class LockScreenSlideAnimationListener implements Animation.AnimationListener {
	final LockScreenActivity activity;
	final boolean closeDialog;
	final View view;

	public LockScreenSlideAnimationListener(LockScreenActivity activity, boolean closeDialog, View view) {
		this.activity = activity;
		this.closeDialog = closeDialog;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		if (closeDialog) {
			LockScreenActivity.finishActivity(activity);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
