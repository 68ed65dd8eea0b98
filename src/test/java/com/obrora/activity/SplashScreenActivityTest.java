/*
 * Checks the splash screen's timed hand-off and its low-memory dialog. nextAfterOneSecond builds
 * the splash, runs the main looper for 1100 ms so the delayed step fires, and returns the intent
 * it started. On a first start the splash goes to the guide, sets "appnewuser" and sends two
 * launcher shortcut broadcasts. A second start goes straight to ObroRaActivity and sends no more.
 */
package com.obrora.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obrora.activity.guide.GuideViewAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

	private Intent nextAfterOneSecond() {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// 1100 ms covers a delay of about one second; after it the splash must have finished
		// itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void firstStartShowsGuideOnceThenTheMainScreen() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(GuideViewAcitivity.class.getName(), nextAfterOneSecond().getComponent().getClassName());
		assertTrue(PreferenceUtils.getBoolean(app, "appnewuser", false));
		List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
		// The order is asserted: the uninstall-shortcut broadcast first, then the install one.
		assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", broadcasts.get(0).getAction());
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", broadcasts.get(1).getAction());

		assertEquals(ObroRaActivity.class.getName(), nextAfterOneSecond().getComponent().getClassName());
		// The count is still two after the second start, so the shortcuts are only sent on the
		// first start.
		assertEquals(2, shadowOf(app).getBroadcastIntents().size());
	}

	@Test
	public void lowMemoryDialogExitClosesTheSplash() {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		android.app.AlertDialog dialog = (android.app.AlertDialog) SplashScreenActivity.createLowMemoryDialog(splash);
		dialog.show();
		assertFalse(splash.isFinishing());
		// The negative button is the exit choice. The click is delivered through the main looper,
		// so idle() runs before checking that the activity is finishing.
		dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}
}
