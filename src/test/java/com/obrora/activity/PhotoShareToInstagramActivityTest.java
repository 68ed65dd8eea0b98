/*
 * Runs PhotoShareToInstagramActivity and checks that choosing the black background and accepting
 * saves a square picture and sends it to the target package. The input is a solid red 300 x 200
 * PNG. The result is read back from the file named in EXTRA_STREAM, and its pixels are sampled.
 */
package com.obrora.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * NATIVE graphics mode makes drawing and encoding produce real pixel values that can be read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoShareToInstagramActivityTest {

	@Test
	public void savesASquareOnBlackAndHandsItToInstagram() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo instagram = new PackageInfo();
		instagram.packageName = "com.instagram.android";
		// The target package is registered in the shadow package manager so the screen finds it
		// installed.
		shadowOf(app.getPackageManager()).installPackage(instagram);
		File file = new File(app.getFilesDir(), "wide.png");
		Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(file);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Intent intent = new Intent(app, PhotoShareToInstagramActivity.class).putExtra("KSHARETOINSTAGRAM", true)
				.putExtra("kimageuri", Uri.fromFile(file).toString());
		PhotoShareToInstagramActivity activity = Robolectric.buildActivity(PhotoShareToInstagramActivity.class, intent)
				.setup().get();

		// black_view picks black as the padding colour, and layout_accept saves the picture and
		// sends it.
		activity.findViewById(R.id.black_view).performClick();
		activity.findViewById(R.id.layout_accept).performClick();

		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.instagram.android", sent.getPackage());
		Bitmap square = BitmapFactory.decodeFile(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// A 300 x 200 photo becomes a 300 x 300 square. With the photo centred, 50 rows of black
		// lie above and below it, which is why y=10 reads black and y=150 reads red.
		assertEquals(300, square.getWidth());
		assertEquals(300, square.getHeight());
		// JPEG keeps colours near, not exact: black above and below the photo, red in the middle.
		assertTrue(Color.red(square.getPixel(150, 10)) < 30);
		assertTrue(Color.red(square.getPixel(150, 150)) > 220 && Color.green(square.getPixel(150, 150)) < 30);
	}
}
