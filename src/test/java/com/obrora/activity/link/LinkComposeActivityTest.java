/*
 * Runs the link-compose screen end to end under Robolectric with native graphics, so bitmaps hold
 * real pixels. Helper photo writes a one-colour JPEG with an EXIF date into the cache and returns
 * its file URI. Helper open feeds three such photos to the activity with template 16. Helper order
 * reads back the colour shown in each body of the strip. The tests press the mode, refresh,
 * preview and save buttons, then check the body order, the preview overlay and the saved file.
 */
package com.obrora.activity.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrora.activity.PhotoShareActivity;
import com.obrora.activity.link.view.LinkBaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.BitmapFileSaver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinkComposeActivityTest {

	/** A one-colour JPEG of the given width, height and EXIF date. */
	private static String photo(String name, int color, int width, int height, String date) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// The EXIF date is written after compressing, because the JPEG that compress writes
		// carries no date; saveAttributes rewrites the file in place.
		ExifInterface exif = new ExifInterface(file.getAbsolutePath());
		exif.setAttribute(ExifInterface.TAG_DATETIME, date);
		exif.saveAttributes();
		return Uri.fromFile(file).toString();
	}

	/** Picked red (2021, 40x100), blue (2019, 80x20), green (2020, 60x60); template 16 is style 0. */
	private static LinkComposeActivity open() throws Exception {
		// Pick order is red, blue, green. By date blue is oldest and red newest; by area the
		// photos are 4000, 1600 and 3600 pixels.
		ArrayList<String> uris = new ArrayList<String>();
		uris.add(photo("a.jpg", Color.RED, 40, 100, "2021:05:01 10:00:00"));
		uris.add(photo("b.jpg", Color.BLUE, 80, 20, "2019:05:01 10:00:00"));
		uris.add(photo("c.jpg", Color.GREEN, 60, 60, "2020:05:01 10:00:00"));
		Intent intent = new Intent().putStringArrayListExtra("SelectedImageUriStrings", uris).putExtra("SelectedComposeInfoResId", 16);
		return Robolectric.buildActivity(LinkComposeActivity.class, intent).setup().get();
	}

	/** The colours of the strip's bodies, top to bottom, as R, G or B. */
	private static String order(LinkComposeActivity activity) {
		LinearLayout strip = (LinearLayout) activity.findViewById(R.id.link_strip);
		StringBuilder s = new StringBuilder();
		// The first and last children are the header and footer, so only the bodies between them
		// are read; with three photos the strip has five children.
		for (int i = 1; i < strip.getChildCount() - 1; i++) {
			ImageView image = ((LinkBaseView) strip.getChildAt(i)).subImage1();
			// Pixel (2,2) lies inside the single-colour image, and the 200 thresholds absorb the
			// small colour shifts that JPEG compression brings.
			int c = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(2, 2);
			s.append(Color.red(c) > 200 ? "R" : Color.green(c) > 200 ? "G" : "B");
		}
		return s.toString();
	}

	@Test
	public void stripStacksThePhotosAndOrdersThemByDateOrSize() throws Exception {
		LinkComposeActivity activity = open();
		assertEquals(5, ((LinearLayout) activity.findViewById(R.id.link_strip)).getChildCount());
		// Before any mode is chosen, the bodies keep the pick order.
		assertEquals("RBG", order(activity));
		activity.findViewById(R.id.link_mode_date_btn).performClick();
		// Date mode sorts oldest first: 2019 blue, 2020 green, 2021 red.
		assertEquals("BGR", order(activity));
		activity.findViewById(R.id.link_mode_size_btn).performClick();
		// Size mode sorts by area, largest first: red 4000, green 3600, blue 1600.
		assertEquals("RGB", order(activity));
		activity.findViewById(R.id.link_refresh_btn).performClick();
		assertEquals("RBG", order(activity));
	}

	@Test
	public void photoWithoutADateGoesAfterTheDatedOnes() throws Exception {
		ArrayList<String> uris = new ArrayList<String>();
		uris.add(photo("a.jpg", Color.RED, 40, 100, "2021:05:01 10:00:00"));
		// Green gets a null date and sits between the two dated photos in pick order. The result
		// therefore shows that the undated photo is moved to the end, not kept in place.
		uris.add(photo("c.jpg", Color.GREEN, 60, 60, null));
		uris.add(photo("b.jpg", Color.BLUE, 80, 20, "2019:05:01 10:00:00"));
		Intent intent = new Intent().putStringArrayListExtra("SelectedImageUriStrings", uris).putExtra("SelectedComposeInfoResId", 16);
		LinkComposeActivity activity = Robolectric.buildActivity(LinkComposeActivity.class, intent).setup().get();
		activity.findViewById(R.id.link_mode_date_btn).performClick();
		assertEquals("BRG", order(activity));
	}

	@Test
	public void previewShowsTheWholeStripUntilTouched() throws Exception {
		LinkComposeActivity activity = open();
		activity.findViewById(R.id.link_preview_btn).performClick();
		// Idling the main looper runs the work the preview click posted, before the overlay and
		// its image are checked.
		shadowOf(Looper.getMainLooper()).idle();
		View overlay = activity.findViewById(R.id.link_filter_frame);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		Bitmap preview = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.link_preview)).getDrawable()).getBitmap();
		// The preview is as tall as the saved strip in the save test, so the whole strip is shown.
		assertEquals(926, preview.getHeight());
		// A single ACTION_DOWN on the overlay is enough to hide it.
		overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.INVISIBLE, overlay.getVisibility());
	}

	@Test
	public void saveWritesTheStripAndOpensTheShareScreen() throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "saved");
		dir.mkdirs();
		// The save path is set before the activity opens, so the file lands in a directory the
		// test created.
		BitmapFileSaver.setSavePath(dir.getAbsolutePath());
		LinkComposeActivity activity = open();
		activity.findViewById(R.id.link_save_btn).performClick();
		Intent share = null;
		// Waits up to ten seconds in 50 ms steps, idling the main looper each time so a start
		// posted to it runs; share stays null if none comes.
		for (int i = 0; i < 200 && share == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			share = shadowOf(activity).getNextStartedActivity();
		}
		assertNotNull(share);
		assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
		String saved = Uri.parse(share.getStringExtra("PhotoShareActivity_ToShareImageUri")).getPath();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bounds are decoded, so the saved image's size is read without loading its
		// pixels.
		options.inJustDecodeBounds = true;
		FileInputStream in = new FileInputStream(saved);
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		// header 6 + three bodies of 300 with 6 between + footer 2, at scale 1 (320 px wide)
		assertEquals(926, options.outHeight);
		assertEquals(320, options.outWidth);
	}
}
