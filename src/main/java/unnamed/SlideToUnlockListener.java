package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brinedor.battery.LockScreenActivity;

/**
 * Slide to unlock: the bar follows the finger to the right; let go past a third of its width and
 * the lock screen closes, else it goes back.
 */
public class SlideToUnlockListener implements View.OnTouchListener {
	final LockScreenActivity activity;
	private float downX;

	public SlideToUnlockListener(LockScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float dx = event.getRawX() - downX;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			v.setTranslationX(Math.max(0F, dx));
			break;
		default:
			if (event.getAction() == MotionEvent.ACTION_UP && dx > v.getWidth() / 3F) {
				LockScreenActivity.finishActivity(activity);
			} else {
				v.setTranslationX(0F);
			}
		}
		return true;
	}
}
