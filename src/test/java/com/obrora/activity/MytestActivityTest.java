/*
 * Opens MytestActivity and checks only that testImgView holds a drawable once setup ends, showing
 * the thumbnail was loaded into the view.
 */
package com.obrora.activity;

import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

@RunWith(RobolectricTestRunner.class)
public class MytestActivityTest {

	@Test
	public void showsTheTiltedTemplateThumbnail() {
		MytestActivity activity = Robolectric.buildActivity(MytestActivity.class).setup().get();
		assertNotNull(((ImageView) activity.findViewById(R.id.testImgView)).getDrawable());
	}
}
