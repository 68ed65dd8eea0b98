/*
 * MSG_COUNTDOWN sends itself again every second while the activity's unlock flag stays set, so
 * clearing the flag stops the countdown at the next tick. update() copies the BatteryInfoManager's
 * readings into the activity's views and stage bars.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brinedor.battery.LockScreenActivity;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * The lock screen's messages: MSG_UPDATE shows the battery's level, stage and time left;
 * MSG_COUNTDOWN counts down after unplugging and closes the lock screen at the end.
 */
public class LockScreenHandler extends Handler {
	public static final int MSG_UPDATE = 1;
	public static final int MSG_COUNTDOWN = 2;
	final LockScreenActivity activity;

	public LockScreenHandler(LockScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_UPDATE) {
			update();
		} else if (msg.what == MSG_COUNTDOWN && LockScreenActivity.isUnlockPending(activity)) {
			int left = LockScreenActivity.decrementCountdown(activity);
			// With left at 3, the text shows 2 and another tick is queued a second later; once
			// left is 1 or less, the lock screen finishes instead.
			if (left > 1) {
				LockScreenActivity.getText3View(activity).setText(activity.getString(R.string.lock_closing_in, left - 1));
				sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000L);
			} else {
				LockScreenActivity.finishActivity(activity);
			}
		}
	}

	private void update() {
		BatteryInfoManager info = LockScreenActivity.getBatteryInfo(activity);
		LockScreenActivity.getLevelText(activity).setText(info.getPercent() + "%");
		boolean full = info.isFull();
		LockScreenActivity.getStageText(activity).setText(full ? R.string.lock_stage_full
				: info.isCharging() ? R.string.lock_stage_charging : R.string.lock_stage_using);
		LockScreenActivity.getChargeFinishIcon(activity).setVisibility(full ? View.VISIBLE : View.GONE);
		int chargeMinutes = info.getChargeMinutesLeft();
		// The minutes are split into hours and the remainder; for example, 135 shows as 2 and 15.
		LockScreenActivity.getChargeTimeHourText(activity).setText(String.valueOf(chargeMinutes / 60));
		LockScreenActivity.getChargeTimeMinText(activity).setText(String.valueOf(chargeMinutes % 60));
		int useMinutes = info.getUseMinutesLeft();
		LockScreenActivity.getTimeHourText(activity).setText(String.valueOf(useMinutes / 60));
		LockScreenActivity.getTimeMinText(activity).setText(String.valueOf(useMinutes % 60));
		// One bar for the stage: fast up to 80%, steady to full, trickle once full.
		int percent = info.getPercent();
		// For example, 79% and not full shows only the speed bar, 85% and not full only the
		// continuous bar, and full only the trickle bar. The value each set*Visibility call
		// returns is what gets applied.
		LockScreenActivity.getChargeSpeedBar(activity).setVisibility(LockScreenActivity.setSpeedVisibility(activity,
				percent < 80 ? View.VISIBLE : View.GONE));
		LockScreenActivity.getChargeContinuousBar(activity).setVisibility(LockScreenActivity.setContinuousVisibility(activity,
				percent >= 80 && !full ? View.VISIBLE : View.GONE));
		LockScreenActivity.getChargeTrickleBar(activity).setVisibility(LockScreenActivity.setTrickleVisibility(activity,
				full ? View.VISIBLE : View.GONE));
		LockScreenActivity.setRestoreVisibilityPending(activity, true);
	}
}
