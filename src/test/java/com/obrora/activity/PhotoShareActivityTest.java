/*
 * Opens PhotoShareActivity on a saved JPEG named in the "PhotoShareActivity_ToShareImageUri" extra
 * and checks its share row. A button tagged for a target sends ACTION_SEND to that package with
 * the photo as EXTRA_STREAM. A missing package gives a toast and starts nothing. The fifth save
 * brings up a rating prompt. open() waits for the saving tip to go away, so each test starts with
 * the buttons ready. install() adds a bare PackageInfo to the shadow package manager, which is
 * enough for the screen to see the app as installed.
 */
package com.obrora.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.PreferenceUtils;
import unnamed.SharedPrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class PhotoShareActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** A saved 300 x 200 photo, opened in the share screen as the compose screens do. */
	private PhotoShareActivity open() throws Exception {
		File file = new File(app.getFilesDir(), "saved.jpg");
		FileOutputStream out = new FileOutputStream(file);
		// A 300 x 200 JPEG at quality 90 gives the screen a real image file to decode.
		Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		Intent intent = new Intent(app, PhotoShareActivity.class)
				.putExtra("PhotoShareActivity_ToShareImageUri", Uri.fromFile(file).toString());
		PhotoShareActivity activity = Robolectric.buildActivity(PhotoShareActivity.class, intent).setup().get();
		// Polls up to 100 times, 20 ms apart, about two seconds in all. Each pass idles the main
		// looper so the background load can post its result and hide saving_tip. The loop simply
		// ends after the last try.
		for (int i = 0; i < 100 && activity.findViewById(R.id.saving_tip).getVisibility() != View.GONE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void sharesThePhotoToAnInstalledApp() throws Exception {
		install("com.facebook.katana");
		PhotoShareActivity activity = open();
		assertTrue(activity.findViewById(R.id.photo_share_btns).isShown());
		// shareScrolladView holds the target buttons, found by their tag.
		activity.shareScrolladView.findViewWithTag("sync_facebook").performClick();

		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.facebook.katana", sent.getPackage());
		// The sent stream must be the same URI the screen was opened with, compared as strings.
		assertEquals(activity.getIntent().getStringExtra("PhotoShareActivity_ToShareImageUri"),
				sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
	}

	@Test
	public void everyTargetOfTheShareActionHasItsButton() throws Exception {
		PhotoShareActivity activity = open();
		// The scroll view's first child is the button row, which must hold 12 buttons.
		assertEquals(12, ((ViewGroup) activity.shareScrolladView.getChildAt(0)).getChildCount());
		String[][] targets = { { "sync_tumblr", "com.tumblr" }, { "sync_sina", "com.sina.weibo" },
				{ "sync_qqzone", "com.qzone" }, { "sync_qqweibo", "com.tencent.WBlog" } };
		// Each target is installed just before its click, so that click resolves to the package
		// just added.
		for (String[] target : targets) {
			install(target[1]);
			activity.shareScrolladView.findViewWithTag(target[0]).performClick();
			assertEquals(target[1], shadowOf(activity).getNextStartedActivity().getPackage());
		}
	}

	@Test
	public void saysWhenTheAppIsMissing() throws Exception {
		PhotoShareActivity activity = open();
		activity.shareScrolladView.findViewWithTag("sync_twitter").performClick();

		// No app is installed for this tag, so nothing is started and the toast explains why.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(app.getString(R.string.share_app_not_installed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theFifthSaveAsksForARating() throws Exception {
		// The prompt's stars animate until it is answered: frames must follow the clock.
		ShadowChoreographer.setPaused(true);
		// With the stored count at 4, opening the screen makes this save the fifth, which brings
		// up the prompt. Idling 600 ms of looper time lets any delayed show run.
		PreferenceUtils.putInt(app, "SavePhotoTimes", 4);
		PhotoShareActivity activity = open();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		// Answering OK records hasRateInSaveShareView and opens the store details page for this
		// app's own package.
		assertTrue(SharedPrefsHelper.getBoolean2(app, "hasRateInSaveShareView", false));
		assertEquals(Uri.parse("market://details?id=" + app.getPackageName()),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void anEmptyStoredSharePayloadStillOpensTheScreen() throws Exception {
		// An empty JSON object is stored as the saved share payload; the screen must still open
		// and show its buttons.
		app.getSharedPreferences("saveAndShareInfo", 0).edit().putString("gsonString", "{}").commit();
		PhotoShareActivity activity = open();
		assertTrue(activity.findViewById(R.id.photo_share_btns).isShown());
	}
}
