/*
 * Registers with the push manager against the local heart-beat server and checks both sides: the
 * listener is given the device token, and the server records a beat under that token with the
 * platform and the package name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import localserver.HeartBeatServer;
import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

	@After
	public void stopServer() {
		LocalServer.stop();
	}

	@Test
	public void registeringSendsTheHeartBeatWithTheTokenToThePushServer() throws Exception {
		HeartBeatServer.install();
		LocalServer.start();
		Application app = RuntimeEnvironment.getApplication();
		final String[] told = new String[1];
		PushManager.getInstance().register(app, new AdEventListener() {
			public void onHeartBeat(String s) { told[0] = s; }
			public void onAdDismissed() { }
			public void showAlertAd(AlertAdItem item) { }
		}, "sender");
		String token = PushManager.getInstance().getToken(app);
		// Compared before any idling, so the listener must have been called during register
		// itself.
		assertEquals(token, told[0]);
		assertTrue(PushManager.isRegistered());
		Map<String, String> beat = null;
		// Polls up to 100 times at 50 ms intervals, reading the devices map under its own lock.
		for (int i = 0; i < 100 && beat == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			synchronized (HeartBeatServer.devices) {
				beat = HeartBeatServer.devices.get(token);
			}
		}
		assertEquals("android", beat.get("platform"));
		assertEquals(app.getPackageName(), beat.get("bundleId"));
	}
}
