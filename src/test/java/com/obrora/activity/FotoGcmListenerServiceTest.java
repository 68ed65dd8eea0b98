/*
 * Feeds push payloads straight into FotoGcmListenerService.onMessageReceived and inspects the
 * notification manager's shadow. A bundle without "message" posts nothing. A bundle with it posts
 * a notification whose text is the message and whose tap intent opens ObroRaActivity with
 * "onlineGCM" set to true.
 */
package com.obrora.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class FotoGcmListenerServiceTest {

	@Test
	public void pushMessageBecomesANotificationThatOpensTheMainScreen() {
		FotoGcmListenerService service = Robolectric.buildService(FotoGcmListenerService.class).create().get();
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

		// An empty bundle has no "message" key, so no notification may be posted.
		service.onMessageReceived("sender", new Bundle());
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

		Bundle data = new Bundle();
		data.putString("message", "Ten new templates");
		service.onMessageReceived("sender", data);
		Notification shown = shadowOf(manager).getNotification(0);
		assertEquals("Ten new templates", shadowOf(shown).getContentText().toString());
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(ObroRaActivity.class.getName(), open.getComponent().getClassName());
		assertTrue(open.getBooleanExtra("onlineGCM", false));
		// Handling a message also stamps "lastPushTime" in ActivityTracker's preferences; any
		// value above the 0 default shows it was written.
		assertTrue(service.getSharedPreferences(ActivityTracker.PREFS_NAME, 0).getLong("lastPushTime", 0L) > 0L);
	}
}
