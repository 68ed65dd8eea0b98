/*
 * A Runnable that starts LockScreenActivity from the held context each time it is run.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.brinedor.battery.BatteryCoreService;
import com.brinedor.battery.LockScreenActivity;

/**
 * Opens the charge lock screen, a moment after charging began.
 */
public class DelayedLockScreenStarter implements Runnable {
	final BatteryCoreService service;
	final Context context;

	public DelayedLockScreenStarter(BatteryCoreService service, Context context) {
		this.service = service;
		this.context = context;
	}

	@Override
	public void run() {
		// FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as a service's,
		// start the activity.
		context.startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
