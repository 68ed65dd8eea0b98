/*
 * Downloads fonts from the local replacement server, which FontServer.install sets up before each
 * test starts it; it is stopped after each test. download builds an online FontInfo, starts the
 * download and waits for the listener to fill result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;

import localserver.FontServer;
import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FontDownloaderTest {
	/**
	 * A single slot the anonymous listener can write to: a Typeface on success, the string
	 * "failed" on failure, null while waiting.
	 */
	private final Object[] result = new Object[1];

	private final FontLoadListener listener = new FontLoadListener() {
		public void onFontLoaded(Typeface tf) {
			result[0] = tf;
		}

		public void onFontLoadFailed() {
			result[0] = "failed";
		}
	};

	@Before
	public void startServer() throws Exception {
		FontServer.install();
		LocalServer.start();
	}

	@After
	public void stopServer() {
		LocalServer.stop();
	}

	private void download(String fileName, String url) throws Exception {
		FontInfo font = new FontInfo();
		font.online = true;
		font.fileName = fileName;
		font.url = url;
		FontManager.getInstance().startDownload(RuntimeEnvironment.getApplication(), font, listener, false);
		// Waits up to 200 rounds of 50 ms, idling the main looper so callbacks posted to it are
		// delivered.
		for (int i = 0; i < 200 && result[0] == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void onlineFontIsDownloadedUnzippedAndLoaded() throws Exception {
		download("SentyPea.otf", "http://files.example/fonts/SentyPea.otf.zip.asp");
		assertNotNull(result[0]);
		assertTrue(result[0] instanceof Typeface);
		// The download is unpacked into fonts under the online font directory, and the .zip file
		// does not remain.
		String dir = FontManager.getInstance().getOnlineFontDir() + "/fonts/";
		assertTrue(new File(dir + "SentyPea.otf").length() > 0);
		assertFalse(new File(dir + "SentyPea.otf.zip").exists());
	}

	@Test
	public void aFontDownloadedBeforeIsDownloadedAgainWhenAsked() throws Exception {
		download("SentyPea.otf", "http://files.example/fonts/SentyPea.otf.zip.asp");
		// Cleared so the wait loop waits for the second download's callback instead of returning
		// at once.
		result[0] = null;
		download("SentyPea.otf", "http://files.example/fonts/SentyPea.otf.zip.asp");
		assertTrue(result[0] instanceof Typeface);
	}

	@Test
	public void missingFontReportsFailure() throws Exception {
		// The missing font makes the listener report failure.
		download("Nothing.ttf", "http://files.example/fonts/Nothing.ttf");
		assertEquals("failed", result[0]);
	}
}
