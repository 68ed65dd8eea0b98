package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The battery's state as the last ACTION_BATTERY_CHANGED told it: level, plugged or not, full,
 * and the time left to full charge or of use at a steady rate.
 */
public class BatteryInfoManager {
	/** Minutes a percent takes to charge, and to use up. */
	private static final int CHARGE_MINUTES_PER_PERCENT = 2;
	private static final int USE_MINUTES_PER_PERCENT = 6;
	private static BatteryInfoManager instance;
	private int level = 100;
	private int scale = 100;
	private int plugged;
	private int status;

	public static synchronized BatteryInfoManager getInstance(Context context) {
		if (instance == null) {
			instance = new BatteryInfoManager();
			Intent sticky = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			if (sticky != null) {
				instance.update(sticky);
			}
		}
		return instance;
	}

	public void update(Intent intent) {
		level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, level);
		scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, scale);
		plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
	}

	public boolean isCharging() {
		return plugged != 0;
	}

	public int getPercent() {
		return scale > 0 ? level * 100 / scale : level;
	}

	public boolean isFull() {
		return status == BatteryManager.BATTERY_STATUS_FULL || getPercent() >= 100;
	}

	public int getChargeMinutesLeft() {
		return (100 - getPercent()) * CHARGE_MINUTES_PER_PERCENT;
	}

	public int getUseMinutesLeft() {
		return getPercent() * USE_MINUTES_PER_PERCENT;
	}
}
