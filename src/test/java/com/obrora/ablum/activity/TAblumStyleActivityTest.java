package com.obrora.ablum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.obrora.ablum.AblumlibItemView;
import com.obrora.ablum.AlbumTestSupport;
import com.obrora.ablum.TAblumManager;
import com.obrora.ablum.albumpage.TAlbumPageActivity;

import localserver.AlbumServer;
import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AlbumInfo;

@RunWith(RobolectricTestRunner.class)
public class TAblumStyleActivityTest {

	@Before
	public void setUp() throws Exception {
		AlbumTestSupport.resetManager();
		AlbumServer.install();
		LocalServer.start();
	}

	@After
	public void tearDown() {
		LocalServer.stop();
	}

	@Test
	public void serverStyleDownloadsUnpacksAndOpensItsAlbumPage() throws Exception {
		final TAblumStyleActivity activity = Robolectric.buildActivity(TAblumStyleActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.ablumstyle_listveiw);
		AlbumTestSupport.waitFor(() -> ((List<AlbumInfo>) list.getAdapter().getItem(1)).get(0).getSelectedIndex() == 101);
		list.measure(0, 0);
		list.layout(0, 0, 1080, 4000);
		AblumlibItemView cell = (AblumlibItemView) list.getChildAt(1).findViewById(R.id.cell_view1);
		assertEquals("Summer Days", cell.getDataItem().getPreviewPath());

		cell.getImageView().performClick();
		AlbumTestSupport.waitFor(() -> TAblumManager.instance().isExistAblumById(101));
		assertTrue(new File(TAblumManager.instance().getAblumCacheDir(), "summer_days/obrora_style_2002/conf.json").exists());
		assertEquals(2, TAblumManager.instance().getTAblumInfoById(101).getComposeCount());

		cell.getImageView().performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TAlbumPageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(101, next.getIntExtra("SelectedTAblumInfoId", 0));
	}
}
