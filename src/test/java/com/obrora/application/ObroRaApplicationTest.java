/*
 * Robolectric builds the manifest's application and runs its onCreate before the test, so the test
 * only reads back the effects. It expects the static instance and context to be set, a positive
 * memory class, and lowMemory set exactly when that class is at most 32. It also expects an
 * initialised image loader, the two default ad drawables, and BGService as the first service
 * started.
 */
package com.obrora.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brinedor.autowakeup.BGService;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.AdImageConfig;

@RunWith(RobolectricTestRunner.class)
public class ObroRaApplicationTest {

	@Test
	public void onCreateRunsItsStartSteps() {
		assertSame(RuntimeEnvironment.getApplication(), ObroRaApplication.getInstance());
		assertSame(RuntimeEnvironment.getApplication(), ObroRaApplication.appContext);
		assertTrue(ObroRaApplication.memoryClass > 0);
		assertEquals(ObroRaApplication.memoryClass <= 32, ObroRaApplication.lowMemory);
		assertTrue(ImageLoader.getInstance().isInited());
		assertEquals(R.drawable.gr_defaultad_en, AdImageConfig.defaultAdImageRes);
		assertEquals(R.drawable.bg, AdImageConfig.defaultBackgroundRes);
		assertEquals(BGService.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedService().getComponent().getClassName());
	}
}
