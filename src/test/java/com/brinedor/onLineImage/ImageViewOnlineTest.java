/*
 * Checks that an online image view loads a picture from the local image server once and then
 * serves the same URL from its disk cache. The test writes a 24×16 PNG into the server's root,
 * loads it, deletes the file and waits for the cache directory to fill, so the second load can
 * only come from the cache.
 */
package com.brinedor.onLineImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import localserver.LocalServer;
import localserver.OnlineImageServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewOnlineTest {

	@Test
	public void loadsFromTheServerOnceThenFromTheCache() throws Exception {
		OnlineImageServer.root.mkdirs();
		File png = new File(OnlineImageServer.root, "icon.png");
		// Width and height differ, so the two checks below tell the decoded bitmap's sides apart.
		ImageIO.write(new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB), "png", png);
		OnlineImageServer.install();
		LocalServer.start();
		String url = "https://images.example/onlineimages/icon.png";

		ImageViewOnline first = new ImageViewOnline(RuntimeEnvironment.getApplication(), null);
		first.setImageBitmapFromUrl(url);
		// Polls up to five seconds, idling the main looper each time so the bitmap delivered there
		// is set.
		for (int i = 0; i < 100 && first.bitmap == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(first.bitmap);
		assertEquals(24, first.bitmap.getWidth());

		// With the source file gone, a second load can only succeed from the cache.
		png.delete();
		File cacheDir = RuntimeEnvironment.getApplication().getDir("cache", 0);
		// The cache file may be written after the bitmap is shown, so this waits until the cache
		// directory has an entry.
		for (int i = 0; i < 100 && cacheDir.list().length == 0; i++) {
			Thread.sleep(50);
		}
		ImageViewOnline second = new ImageViewOnline(RuntimeEnvironment.getApplication(), null);
		second.setImageBitmapFromUrl(url);
		// Checked right after the call with no waiting, so a cached image is expected to be set
		// synchronously.
		assertNotNull(second.bitmap);
		assertEquals(16, second.bitmap.getHeight());
		LocalServer.stop();
	}
}
