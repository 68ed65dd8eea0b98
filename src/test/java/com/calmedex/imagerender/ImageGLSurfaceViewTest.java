/*
 * Checks that the filter named "Sketch" maps to the sketch filter type and class, and that the GL
 * surface view runs it on a bitmap and posts the resulting image to a handler at the input's size.
 */
package com.calmedex.imagerender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calmedex.piprender.renderengine.filters.ImageFilterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppManager;
import unnamed.DesaturationFilter;
import unnamed.SketchFilter;

@RunWith(RobolectricTestRunner.class)
public class ImageGLSurfaceViewTest {

	@Test
	public void chosenFilterRunsItsPassesAndAnswersWithTheImage() throws Exception {
		assertEquals(ImageFilterFactory.TYPE.SKETCH, AppManager.getInstance().getFilterManager().getFilterByName("Sketch").filterType);
		assertTrue(ImageFilterFactory.createFilter(RuntimeEnvironment.getApplication(), ImageFilterFactory.TYPE.SKETCH, null) instanceof SketchFilter);

		// A one-element array lets the anonymous handler store its result in a local the test can
		// read.
		final Bitmap[] result = new Bitmap[1];
		Handler handler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				// The processed image arrives as the message's object.
				result[0] = (Bitmap) msg.obj;
			}
		};
		ImageGLSurfaceView view = new ImageGLSurfaceView(RuntimeEnvironment.getApplication(), null);
		view.fastProcessImage(Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888), "Sketch", handler);
		// Polls up to five seconds, idling the main looper so the handler's message is delivered.
		for (int i = 0; i < 100 && result[0] == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// An 8×6 input has to come back as an 8×6 image.
		assertEquals(8, result[0].getWidth());
		assertEquals(6, result[0].getHeight());
	}
}
