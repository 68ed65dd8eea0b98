package unnamed;

import android.content.Context;
import android.content.Intent;

import com.brinedor.battery.BatteryCoreService;

/**
 * Starts the charge lock screen's service and tells it when the user turns the lock screen on or
 * off ("com.brinedor.battery.lockscreen" with "value").
 */
public class LockScreenController {
	/** The lock screen is offered (set once the service is started). */
	public static boolean enabled = false;

	public static void init(Context context) {
		context.startService(new Intent(context, BatteryCoreService.class));
		enabled = true;
	}

	public static void setEnabled(Context context, boolean show) {
		Intent intent = new Intent("com.brinedor.battery.lockscreen");
		intent.setPackage(context.getPackageName());
		intent.putExtra("value", show);
		context.sendBroadcast(intent);
	}
}
