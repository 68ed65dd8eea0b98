/*
 * Dispatches on the intent action: battery updates feed the shared BatteryInfoManager, and each
 * settings action stores its boolean on the service through a matching static setter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinedor.battery.BatteryCoreService;

/**
 * The battery service's receiver: battery updates (a start of charging starts the service again
 * with "power_state") and the settings' actions, each with the boolean "value".
 */
public class BatteryStatusReceiver extends BroadcastReceiver {
	final BatteryCoreService service;

	public BatteryStatusReceiver(BatteryCoreService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Read once for every action, and a missing extra counts as false, so a settings broadcast
		// without it turns its option off.
		boolean value = intent.getBooleanExtra("value", false);
		if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
			BatteryInfoManager info = BatteryInfoManager.getInstance(context);
			// The old state must be read before update overwrites it, so only the moment charging
			// begins restarts the service, not every update while plugged.
			boolean wasCharging = info.isCharging();
			info.update(intent);
			if (!wasCharging && info.isCharging()) {
				service.startService(new Intent(service, BatteryCoreService.class).putExtra("power_state", true));
			}
		} else if ("com.brinedor.battery.show.notifycation".equals(action)) {
			BatteryCoreService.setShowNotify(service, value);
		} else if ("com.brinedor.battery.lowpower.prompt".equals(action)) {
			BatteryCoreService.setLowPowerNotify(service, value);
		} else if ("com.brinedor.battery.hightemp.prompt".equals(action)) {
			BatteryCoreService.setHighTempNotify(service, value);
		} else if ("com.brinedor.battery.fullcharg.prompt".equals(action)) {
			BatteryCoreService.setFullChargeNotify(service, value);
		} else if ("com.brinedor.battery.temp.unit".equals(action)) {
			BatteryCoreService.setTempUnit(service, value);
		} else if ("com.brinedor.battery.lockscreen".equals(action)) {
			BatteryCoreService.setShowLockScreen(service, value);
			// Only turning the lock screen on registers its receiver here; turning it off just
			// stores the flag.
			if (value) {
				service.registerLockScreenReceiver();
			}
		}
	}
}
