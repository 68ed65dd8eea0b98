/*
 * Tests saving an album from a style's pages. The first test opens style 101, steps once and
 * starts edit for compose 2001. It then feeds a red 640 by 960 page back through the
 * AlbumsComposeFinished broadcast for index 0 and saves through the rest. The stored album must
 * hold that red page as 000.jpg, a 001.jpg tag and a conf.json naming style 101. The second test
 * clears the intro name and checks that the first saved page matches the style's own first-page
 * preview.
 */
package com.obrora.ablum.albumpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.obrora.ablum.AlbumTestSupport;
import com.obrora.ablum.TAblumManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AlbumItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TAlbumPageActivityTest {

	@Test
	public void composedPageAndStylePagesAreSavedAsMyAlbum() throws Exception {
		AlbumTestSupport.resetManager();
		AlbumTestSupport.installSampleStyle();
		Intent intent = new Intent().putExtra("SelectedTAblumInfoId", 101);
		TAlbumPageActivity activity = Robolectric.buildActivity(TAlbumPageActivity.class, intent).setup().get();
		View save = activity.findViewById(R.id.btn_save);

		// After one save click, the edit button must be visible, and its pick intent names compose
		// 2001.
		save.performClick();
		View edit = activity.findViewById(R.id.btnEdit);
		assertEquals(View.VISIBLE, edit.getVisibility());
		edit.performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(2001, pick.getIntExtra("SelectedComposeInfoResId", 0));

		Bitmap page = Bitmap.createBitmap(640, 960, Bitmap.Config.ARGB_8888);
		page.eraseColor(Color.RED);
		// This sends the same broadcast the compose screen sends. Idling the main looper delivers
		// it to the page's receiver before the saves.
		activity.sendBroadcast(new Intent("AlbumsComposeFinished").putExtra("AlbumsComposeBitmap", page).putExtra("AlbumsComposeIndex", 0));
		shadowOf(Looper.getMainLooper()).idle();

		// Three more clicks step to the end, after which a dialog is showing and exactly one album
		// is stored.
		save.performClick();
		save.performClick();
		save.performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, TAblumManager.instance().getAllMyAblumInfos().size());
		AlbumItem album = TAblumManager.instance().getAllMyAblumInfos().get(0);
		assertTrue(album.getTags().contains("001.jpg"));
		Bitmap first = BitmapFactory.decodeStream(new FileInputStream(album.getImageUrl() + "/000.jpg"));
		int pixel = first.getPixel(320, 480);
		// JPEG compression shifts colors, so the centre pixel is checked as strongly red with
		// little green rather than as an exact match.
		assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60);
		JSONObject conf = new JSONObject(new String(Files.readAllBytes(new File(album.getImageUrl(), "conf.json").toPath())));
		assertEquals(101, conf.getInt("ablumid"));
	}

	@Test
	public void styleWithoutIntroIsSavedWithItsOwnPages() throws Exception {
		AlbumTestSupport.resetManager();
		// With no intro name, the first saved page must come from the style's own first page, the
		// obrora_style_2001 preview.
		AlbumTestSupport.installSampleStyle().setIntroName(null);
		Intent intent = new Intent().putExtra("SelectedTAblumInfoId", 101);
		TAlbumPageActivity activity = Robolectric.buildActivity(TAlbumPageActivity.class, intent).setup().get();
		View save = activity.findViewById(R.id.btn_save);

		save.performClick();
		save.performClick();
		save.performClick();
		AlbumItem album = TAblumManager.instance().getAllMyAblumInfos().get(0);
		Bitmap first = BitmapFactory.decodeFile(album.getImageUrl() + "/000.jpg");
		Bitmap style = BitmapFactory.decodeFile(TAblumManager.instance().getAblumCacheDir() + "/summer_days/obrora_style_2001/preview.png");
		int want = style.getPixel(style.getWidth() / 2, style.getHeight() / 2);
		int got = first.getPixel(first.getWidth() / 2, first.getHeight() / 2);
		// A tolerance of 12 per channel allows for JPEG rounding.
		assertEquals(Color.red(want), Color.red(got), 12);
		assertEquals(Color.green(want), Color.green(got), 12);
		assertEquals(Color.blue(want), Color.blue(got), 12);
	}
}
