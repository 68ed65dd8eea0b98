package com.obrora.ablum.albumpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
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
import org.robolectric.shadows.ShadowDialog;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AlbumItem;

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
		PackageInfo line = new PackageInfo();
		line.packageName = "jp.naver.line.android";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(line);
		Intent intent = new Intent().putExtra("SelectedTMyAblumInfoId", album.getPageNumber());
		TMyAlbumPageActivity activity = Robolectric.buildActivity(TMyAlbumPageActivity.class, intent).setup().get();

		View save = activity.findViewById(R.id.btn_save);
		for (int i = 0; i < 4; i++) {
			save.performClick();
		}
		ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < rows.getChildCount(); i++) {
			if ("Line".equals(((TextView) rows.getChildAt(i)).getText().toString())) {
				rows.getChildAt(i).performClick();
			}
		}
		AlbumTestSupport.waitFor(() -> album.getCoverUrl() != null);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals("jp.naver.line.android", sent.getPackage());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(album.getCoverUrl()));
		assertTrue(album.getCoverUrl().contains("/album/"));
	}
}
