/*
 * Drives the battery service and the lock screen through broadcast battery states and touch
 * events. plugIn sends an unplugged then a plugged battery state, expects the service to ask for a
 * restart with power_state set, feeds that intent back into the service and returns whatever
 * activity it then started; the tests check that the lock screen opens only when its setting is
 * on, shows the level, can turn the setting off, and closes on a full slide or some seconds after
 * unplugging.
 */
package com.brinedor.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private static Intent battery(int plugged, int level) {
		// With a scale of 100 the level is already a percentage: level 40 means 40%.
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
				.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100);
	}

	/** Plugs in and lets the service act on it; returns the activity it started, if any. */
	private static Intent plugIn(Application app, ServiceController<BatteryCoreService> service) {
		// Clearing earlier requests makes the next started service the one caused by this plug-in.
		shadowOf(app).clearStartedServices();
		// Unplugged first, then plugged, so the service sees a change to charging rather than a
		// steady state.
		app.sendBroadcast(battery(0, 40));
		app.sendBroadcast(battery(BatteryManager.BATTERY_PLUGGED_AC, 40));
		// Broadcasts are delivered on the main looper, so nothing happens until it is idled.
		shadowOf(Looper.getMainLooper()).idle();
		Intent restart = shadowOf(app).getNextStartedService();
		assertTrue(restart.getBooleanExtra("power_state", false));
		service.withIntent(restart).startCommand(0, 1);
		// Lets delayed work queued by the service for up to one second run before looking for a
		// started activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void chargingOpensTheLockScreenOnlyWhenItIsOn() {
		Application app = RuntimeEnvironment.getApplication();
		ServiceController<BatteryCoreService> service = Robolectric.buildService(BatteryCoreService.class).create();
		// The setting is off by default, so charging starts no activity.
		assertNull(plugIn(app, service));
		LockScreenActivity.setShowLockScreen(app, true);
		assertEquals(LockScreenActivity.class.getName(), plugIn(app, service).getComponent().getClassName());
	}

	@Test
	public void lockScreenShowsTheBatteryAndItsSettingTurnsItOff() {
		Application app = RuntimeEnvironment.getApplication();
		LockScreenActivity.setShowLockScreen(app, true);
		LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		app.sendBroadcast(battery(BatteryManager.BATTERY_PLUGGED_USB, 70));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("70%", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());
		// At 70% on USB the test expects one hour left to full charge.
		assertEquals("1", ((TextView) activity.findViewById(R.id.tv_charge_time_hour)).getText().toString());
		activity.findViewById(R.id.btn_setting).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.battersettingview).getVisibility());
		// The lock screen was switched on above, so one click on this box turns the setting off.
		activity.findViewById(R.id.cb_charge_lock).performClick();
		assertFalse(SettingsStore.getBoolean(app, "showLockScreen"));
	}

	@Test
	public void slidingAcrossOrUnpluggingClosesTheLockScreen() {
		Application app = RuntimeEnvironment.getApplication();
		LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		View slide = activity.findViewById(R.id.slidetounlock);
		slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// A 20 px drag (from x 10 to x 30) is too short to unlock.
		slide.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 30, 10, 0));
		assertFalse(activity.isFinishing());

		app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
		// After unplugging the screen stays open at five seconds and has closed by eleven.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertTrue(activity.isFinishing());

		activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		slide = activity.findViewById(R.id.slidetounlock);
		slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Dragging to the full width of the slider closes the lock screen at once.
		slide.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, slide.getWidth(), 10, 0));
		assertTrue(activity.isFinishing());
	}
}
