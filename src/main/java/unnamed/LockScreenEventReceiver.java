/*
 * Handles three broadcasts for the lock screen. A battery change refreshes its BatteryInfoManager
 * and queues MSG_UPDATE. Unplugging marks an unlock pending and queues MSG_COUNTDOWN. A
 * close-system-dialogs broadcast with reason homekey finishes it. Any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinedor.battery.LockScreenActivity;

/**
 * The lock screen's receiver: battery updates refresh it, unplugging starts the countdown to close
 * it, the home key closes it.
 */
public class LockScreenEventReceiver extends BroadcastReceiver {
	final LockScreenActivity activity;

	public LockScreenEventReceiver(LockScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
			LockScreenActivity.getBatteryInfo(activity).update(intent);
			LockScreenActivity.getHandler(activity).sendEmptyMessage(LockScreenHandler.MSG_UPDATE);
		} else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
			// LockScreenHandler checks this flag on every MSG_COUNTDOWN, and does nothing with the
			// message when the flag is unset.
			LockScreenActivity.setUnlockPending(activity, true);
			LockScreenActivity.getHandler(activity).sendEmptyMessage(LockScreenHandler.MSG_COUNTDOWN);
		} else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action) && "homekey".equals(intent.getStringExtra("reason"))) {
			LockScreenActivity.finishActivity(activity);
		}
	}
}
