/*
 * Tests the saved-album page screen. For sharing, it installs a local server and a share-target
 * package, then steps through the pages to the share dialog and taps its Line row. That uploads
 * the album, sets its cover URL and starts an intent to that package whose text ends with the URL.
 * An upload handler fed an HTML error body with status 200 must show the failure toast. An album
 * with no intro shows a black centre in its curl view and offers edit after one save click.
 */
package com.obrora.ablum.albumpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrora.ablum.AlbumTestSupport;

import localserver.AlbumServer;
import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AlbumInfo;
import unnamed.AlbumItem;
import unnamed.MyAlbumUploadResponseHandler;

@RunWith(RobolectricTestRunner.class)
public class TMyAlbumPageActivityTest {

	@After
	public void tearDown() {
		LocalServer.stop();
	}

	@Test
	public void sharingUploadsTheAlbumAndSendsItsLink() throws Exception {
		AlbumServer.install();
		LocalServer.start();
		AlbumTestSupport.resetManager();
		final AlbumItem album = AlbumTestSupport.saveSampleAlbum(AlbumTestSupport.installSampleStyle());
		// The shadow package manager gets the target package, so the share step finds it
		// installed.
		PackageInfo line = new PackageInfo();
		line.packageName = "jp.naver.line.android";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(line);
		Intent intent = new Intent().putExtra("SelectedTMyAblumInfoId", album.getPageNumber());
		TMyAlbumPageActivity activity = Robolectric.buildActivity(TMyAlbumPageActivity.class, intent).setup().get();

		View save = activity.findViewById(R.id.btn_save);
		// Four save clicks reach the share dialog. Its content's first child holds one text row
		// per target, and the row labelled Line is clicked.
		for (int i = 0; i < 4; i++) {
			save.performClick();
		}
		ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < rows.getChildCount(); i++) {
			if ("Line".equals(((TextView) rows.getChildAt(i)).getText().toString())) {
				rows.getChildAt(i).performClick();
			}
		}
		// The upload completes later, so the test waits for the cover URL to be set on this same
		// AlbumItem object.
		AlbumTestSupport.waitFor(() -> album.getCoverUrl() != null);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals("jp.naver.line.android", sent.getPackage());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(album.getCoverUrl()));
		assertTrue(album.getCoverUrl().contains("/album/"));
	}

	@Test
	public void uploadAnsweredWithAnErrorPageTellsTheUser() throws Exception {
		AlbumTestSupport.resetManager();
		AlbumItem album = AlbumTestSupport.saveSampleAlbum(AlbumTestSupport.installSampleStyle());
		Intent intent = new Intent().putExtra("SelectedTMyAblumInfoId", album.getPageNumber());
		TMyAlbumPageActivity activity = Robolectric.buildActivity(TMyAlbumPageActivity.class, intent).setup().get();

		// The handler is called directly with status 200 and an HTML body. The failure toast must
		// appear even though the status alone looks successful.
		new MyAlbumUploadResponseHandler(activity, "Line").onSuccess(200, null, "<html>502 Bad Gateway</html>".getBytes());
		assertEquals(activity.getString(R.string.UpLoad_failed_tip), ShadowToast.getTextOfLatestToast());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void albumWithoutIntroShowsTheUsersPagesToEdit() throws Exception {
		AlbumTestSupport.resetManager();
		AlbumInfo style = AlbumTestSupport.installSampleStyle();
		style.setIntroName(null);
		AlbumItem album = AlbumTestSupport.saveSampleAlbum(style);
		Intent intent = new Intent().putExtra("SelectedTMyAblumInfoId", album.getPageNumber());
		TMyAlbumPageActivity activity = Robolectric.buildActivity(TMyAlbumPageActivity.class, intent).setup().get();

		View curl = activity.findViewById(R.id.curl);
		// The curl view is drawn into a bitmap of its own size, and its centre pixel must be
		// black.
		Bitmap shown = Bitmap.createBitmap(curl.getWidth(), curl.getHeight(), Bitmap.Config.ARGB_8888);
		curl.draw(new Canvas(shown));
		assertEquals(Color.BLACK, shown.getPixel(curl.getWidth() / 2, curl.getHeight() / 2));
		activity.findViewById(R.id.btn_save).performClick();
		// After one save, the edit button is visible for the user's first page.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnEdit).getVisibility());
	}
}
