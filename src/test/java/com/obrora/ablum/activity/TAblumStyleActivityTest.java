/*
 * Covers the album style list screen against a local server, which is set up before each test and
 * stopped after it. One test downloads a server style from its card, checks that it is unpacked
 * with two compose pages, and checks that a second tap opens its album page. The other gathers the
 * cards backed by bundled assets and waits for their previews. It then opens the first card, fills
 * its first page through the compose screen, saves all the pages and finds the album on the
 * my-albums list.
 */
package com.obrora.ablum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obrora.ablum.AblumlibItemView;
import com.obrora.ablum.AlbumTestSupport;
import com.obrora.ablum.TAblumManager;
import com.obrora.ablum.albumpage.TAlbumPageActivity;
import com.obrora.ablum.model.AblumResourceType;
import com.obrora.activity.view.TMaskScrollImageView;

import localserver.AlbumServer;
import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AlbumInfo;
import unnamed.AlbumItem;

@RunWith(RobolectricTestRunner.class)
public class TAblumStyleActivityTest {

	@Before
	public void setUp() throws Exception {
		// The manager is reset before the server is installed, so no album state from an earlier
		// test leaks in.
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
		// The wait ends once the first style in adapter row 1 reports selected index 101, which
		// the later checks need to be loaded.
		AlbumTestSupport.waitFor(() -> ((List<AlbumInfo>) list.getAdapter().getItem(1)).get(0).getSelectedIndex() == 101);
		// A ListView creates child rows only during layout. A 0 spec means unspecified; the 1080
		// by 4000 layout then makes row 1 exist for getChildAt(1).
		list.measure(0, 0);
		list.layout(0, 0, 1080, 4000);
		AblumlibItemView cell = (AblumlibItemView) list.getChildAt(1).findViewById(R.id.cell_view1);
		assertEquals("Summer Days", cell.getDataItem().getPreviewPath());

		// The first tap on a style not yet stored starts its download. The wait then polls the
		// manager until id 101 exists.
		cell.getImageView().performClick();
		AlbumTestSupport.waitFor(() -> TAblumManager.instance().isExistAblumById(101));
		// Unpacking keeps the zip's folder tree under the album cache, so a compose page's
		// conf.json sits under summer_days/obrora_style_2002.
		assertTrue(new File(TAblumManager.instance().getAblumCacheDir(), "summer_days/obrora_style_2002/conf.json").exists());
		assertEquals(2, TAblumManager.instance().getTAblumInfoById(101).getComposeCount());

		// A second tap on the now-stored style opens its album page rather than downloading again,
		// passing the id under SelectedTAblumInfoId.
		cell.getImageView().performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TAlbumPageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(101, next.getIntExtra("SelectedTAblumInfoId", 0));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void bundledStyleShowsItsCardOpensItsPagesToFillAndIsSavedAsMyAlbum() throws Exception {
		TAblumStyleActivity activity = Robolectric.buildActivity(TAblumStyleActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.ablumstyle_listveiw);
		AlbumTestSupport.waitFor(() -> ((List<AlbumInfo>) list.getAdapter().getItem(1)).get(0).getSelectedIndex() == 101);
		list.measure(0, 0);
		// The taller 8000-pixel layout lets every row be created, so all bundled cards can be
		// found.
		list.layout(0, 0, 1080, 8000);
		final List<AblumlibItemView> cards = new ArrayList<AblumlibItemView>();
		// Row 0 is skipped. Each later row may hold up to two cards, and only those whose data
		// item is ASSET-backed are counted; five are expected.
		for (int row = 1; row < list.getChildCount(); row++) {
			for (int id : new int[] {R.id.cell_view1, R.id.cell_view2}) {
				AblumlibItemView card = (AblumlibItemView) list.getChildAt(row).findViewById(id);
				if (card != null && card.getDataItem() != null && card.getDataItem().resourceType == AblumResourceType.ASSET) {
					cards.add(card);
				}
			}
		}
		assertEquals(5, cards.size());
		// Preview loading may need queued messages to run. The assert after the wait fails if
		// about ten seconds pass without every card showing a drawable.
		AlbumTestSupport.waitFor(() -> cards.stream().allMatch(c -> c.getImageView().getDrawable() != null));
		assertTrue(cards.stream().allMatch(c -> c.getImageView().getDrawable() != null));

		cards.get(0).getImageView().performClick();
		// The started intent is fed to a real TAlbumPageActivity, so the flow continues on the
		// style that the card chose.
		TAlbumPageActivity album = Robolectric.buildActivity(TAlbumPageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		AlbumInfo style = TAlbumPageActivity.getAlbumInfo(album);
		assertEquals(cards.get(0).getDataItem().getSelectedIndex(), style.getSelectedIndex());
		View save = album.findViewById(R.id.btn_save);
		// One save click comes before edit. The pick intent must then name the first compose
		// page's resId.
		save.performClick();
		album.findViewById(R.id.btnEdit).performClick();
		Intent pick = shadowOf(album).getNextStartedActivity();
		assertEquals(style.getComposeInfo(0).resId, pick.getIntExtra("SelectedComposeInfoResId", 0));

		String photo = AlbumTestSupport.bluePhoto(300, 400);
		ArrayList<String> uris = new ArrayList<String>();
		// The compose screen gets as many photo addresses as the pick intent's image count, all
		// pointing at the same blue photo.
		for (int i = 0; i < pick.getIntExtra("SelectedComposeInfoImageCount", 0); i++) {
			uris.add(photo);
		}
		final AlbumsComposeActivity compose = Robolectric.buildActivity(AlbumsComposeActivity.class,
				new Intent().putExtras(pick).putStringArrayListExtra("SelectedImageUriStrings", uris)).setup().get();
		final TMaskScrollImageView page = (TMaskScrollImageView) compose.findViewById(R.id.composeView);
		AlbumTestSupport.waitFor(() -> page.isFilled());
		Bitmap composed = page.renderPage();
		assertEquals(Color.BLUE, composed.getPixel(320, 400));
		// A corner pixel that is neither white nor blue shows that the corner comes from the
		// page's own art, not from the photo or a blank fill.
		assertTrue(composed.getPixel(4, 4) != Color.WHITE && composed.getPixel(4, 4) != Color.BLUE);
		compose.findViewById(R.id.btnConfirm).performClick();
		AlbumTestSupport.waitFor(() -> compose.isFinishing());

		// Together with the earlier click, this makes getPageTotal save clicks, which finish and
		// store the album.
		for (int i = 1; i < style.getPageTotal(); i++) {
			save.performClick();
		}
		AlbumItem saved = TAblumManager.instance().getAllMyAblumInfos().get(0);
		assertEquals(style, saved.getAlbumInfo());
		TMyAblumListActivity mine = Robolectric.buildActivity(TMyAblumListActivity.class).setup().get();
		ListView myList = (ListView) mine.findViewById(R.id.ablumstyle_listveiw);
		myList.measure(0, 0);
		myList.layout(0, 0, 1080, 2000);
		// The first row's first cell carries the saved AlbumItem as its tag.
		assertEquals(saved, ((ViewGroup) myList.getChildAt(0)).findViewById(R.id.cellitem_1).getTag());
	}
}
