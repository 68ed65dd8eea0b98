/*
 * Checks that the background service posts the away reminder described in online_strategy.json
 * only when the app's last open is older than the strategy's minutesAway. passAfterVisit writes
 * the last-open time, runs one check on its own thread, waits for a notification and then stops
 * the thread.
 */
package com.brinedor.autowakeup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

import unnamed.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class BGServiceTest {

	/** One pass of the loop with the last visit minutesAgo back; the notifications afterwards. */
	private static int passAfterVisit(BGService service, long minutesAgo) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// minutesAgo is turned into milliseconds: 180 minutes gives 10,800,000 ms before now.
		app.getSharedPreferences(ActivityTracker.PREFS_NAME, 0).edit()
				.putLong("lastOpenTime", System.currentTimeMillis() - minutesAgo * 60000L).commit();
		// runCheck loops, so it runs on its own thread and is interrupted below instead of
		// blocking the test.
		Thread pass = new Thread(() -> BGService.runCheck(service));
		pass.start();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Waits up to 40 × 50 ms, two seconds, for a notification to appear, and stops early once
		// one does.
		for (int i = 0; i < 40 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
			Thread.sleep(50);
		}
		// Interrupts repeatedly until the thread has really ended, so two passes never run at
		// once.
		while (pass.isAlive()) {
			pass.interrupt();
			pass.join(100);
		}
		return shadowOf(manager).getAllNotifications().size();
	}

	@Test
	public void remindsOnceWhenTheAppWasAwayLongEnough() throws Exception {
		BGService service = Robolectric.buildService(BGService.class).get();
		FileWriter strategy = new FileWriter(new File(service.getExternalFilesDir(null), "online_strategy.json"));
		strategy.write("{\"minutesAway\":120,\"title\":\"Come back\",\"message\":\"New styles\",\"tag\":\"away\"}");
		strategy.close();

		// 5 minutes is below the strategy's 120, so no reminder; 180 minutes is above it, so
		// exactly one reminder, posted with tag "away" and id 1.
		assertEquals(0, passAfterVisit(service, 5));
		assertEquals(1, passAfterVisit(service, 180));
		Notification shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("away", 1);
		assertEquals("Come back", shadowOf(shown).getContentTitle().toString());
	}
}
