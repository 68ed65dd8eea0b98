package com.brinedor.battery.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinedor.battery.LockScreenActivity;

import unnamed.BatteryInfoManager;

/**
 * When the screen goes off while charging and the lock screen is on, opens the lock screen so it
 * is there when the screen comes back.
 */
public class LockScreenReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
				&& BatteryInfoManager.getInstance(context).isCharging()
				&& LockScreenActivity.isShowLockScreen(context)) {
			context.startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
