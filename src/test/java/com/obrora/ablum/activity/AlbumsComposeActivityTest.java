/*
 * Drives the compose screen end to end. With the sample style installed in a fresh manager, it
 * opens the screen with one picked 400 by 300 blue photo for compose id 2001 of style 101. It
 * waits until the mask view reports it is filled, confirms, and reads the last broadcast. That
 * broadcast must carry page index 0 and a 960-pixel-tall bitmap that is blue inside the photo area
 * and not blue near the top edge.
 */
package com.obrora.ablum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.obrora.ablum.AlbumTestSupport;
import com.obrora.activity.view.TMaskScrollImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumsComposeActivityTest {

	@Test
	public void pickedPhotoFillsTheMaskAndThePageIsBroadcast() throws Exception {
		// The reset must come before the install, so that the style lands in this test's folders.
		AlbumTestSupport.resetManager();
		AlbumTestSupport.installSampleStyle();
		Application app = RuntimeEnvironment.getApplication();
		ArrayList<String> uris = new ArrayList<String>();
		uris.add(AlbumTestSupport.bluePhoto(400, 300));
		Intent intent = new Intent().putExtra("SelectedAblumInfoId", 101).putExtra("SelectedComposeInfoResId", 2001)
				.putStringArrayListExtra("SelectedImageUriStrings", uris);
		final AlbumsComposeActivity activity = Robolectric.buildActivity(AlbumsComposeActivity.class, intent).setup().get();
		final TMaskScrollImageView page = (TMaskScrollImageView) activity.findViewById(R.id.composeView);
		// waitFor idles the main looper in 20 ms steps, so the photo can finish loading; it may
		// not be filled right after setup.
		AlbumTestSupport.waitFor(() -> page.isFilled());

		activity.findViewById(R.id.btnConfirm).performClick();
		AlbumTestSupport.waitFor(() -> activity.isFinishing());
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// Only the last broadcast is read, because earlier ones may have been sent during setup.
		Intent done = sent.get(sent.size() - 1);
		assertEquals("AlbumsComposeFinished", done.getAction());
		assertEquals(0, done.getIntExtra("AlbumsComposeIndex", -1));
		Bitmap composed = done.getParcelableExtra("AlbumsComposeBitmap");
		assertEquals(960, composed.getHeight());
		assertEquals(Color.BLUE, composed.getPixel(320, 400));
		assertTrue(composed.getPixel(320, 20) != Color.BLUE);
	}
}
