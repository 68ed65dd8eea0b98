/*
 * Robolectric tests of the template library screens, run against a local magazine server. Before
 * each test, the MAG_MASK_INFO archive is deleted, the AppManager singleton is released, the
 * magazine stubs are installed and the server is started; after each test the server is stopped.
 * The helpers open the library and poll until its first tab, titled "Fashion", has loaded, then
 * switch tabs and read the current fragment's list of TPhotoComposeInfo items. The tests cover the
 * size filter, downloading and opening a template, the strip styles, tile pictures, a fresh cache,
 * pruning templates the server no longer lists, failed downloads, and deleting in the management
 * screen. The AppManager singleton, preferences, the JSON cache and a system property are shared
 * state, which the tests reset or restore.
 */
package com.obrora.activity.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calmedex.ResourceOnlineLibrary.EOnlineResType;
import com.calmedex.ResourceOnlineLibrary.FileManager;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.ResourceOnlineLibrary.compose.manage.ManageOnlineLibActivity;
import com.obrora.ablum.AlbumTestSupport;
import com.obrora.activity.compose.MagComposeActivity;
import com.obrora.activity.link.LinkComposeActivity;
import com.obrora.activity.link.view.LinkBaseView;
import com.obrora.activity.photoselector.InstaRandomPhotoSelectorActivity;
import com.obrora.activity.photoselector.LinkPhotoSelectorActivity;

import localserver.LocalServer;
import localserver.MagazineServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AblumStyleDataCache;
import unnamed.AppManager;
import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class NewMagLibraryActivityTest {
	@Before
	public void startServer() throws Exception {
		// Static singletons outlive a single test, so archived mask info and the old AppManager
		// are cleared before anything reads them.
		FileManager.getInstance().deleteArchiveFilterManger(EOnlineResType.MAG_MASK_INFO);
		AppManager.releaseInstance();
		MagazineServer.install();
		LocalServer.start();
	}

	@After
	public void stopServer() {
		LocalServer.stop();
	}

	/**
	 * Polls the condition up to 400 times, 25 ms apart, which is about ten seconds in all. Between
	 * checks it runs the main looper, so results posted from background work get delivered. The
	 * final assertion turns a timeout into a test failure.
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 400 && !condition.call(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.call());
	}

	private static NewMagLibraryActivity openLibrary() throws Exception {
		NewMagLibraryActivity activity = Robolectric.buildActivity(NewMagLibraryActivity.class).setup().get();
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// The title check waits for served data, not just an adapter, before the test goes on.
		waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0
				&& "Fashion".equals(pager.getAdapter().getPageTitle(0)));
		// Runs the tasks posted after the adapter filled, before callers read the current page.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static ListView templates(NewMagLibraryActivity activity) {
		// The current fragment's root view is its template ListView.
		return (ListView) ((Fragment) NewMagLibraryActivity.getCurrentFragment(activity)).getView();
	}

	/** Selects the library's tab of the given title and gives its template list. */
	private static ListView openTab(NewMagLibraryActivity activity, String title) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		int tab = 0;
		while (!title.equals(pager.getAdapter().getPageTitle(tab))) {
			tab++;
		}
		pager.setCurrentItem(tab);
		// Runs the page change so that the chosen tab's fragment is the current one when the list
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		return templates(activity);
	}

	@Test
	public void browseFilterBySizeDownloadAndOpenATemplate() throws Exception {
		final NewMagLibraryActivity activity = openLibrary();

		activity.findViewById(R.id.btn_filter).performClick();
		// The filter button opens the filter menu, which holds three size buttons.
		assertEquals(View.VISIBLE, activity.filterMenu.getVisibility());
		ViewGroup buttons = (ViewGroup) activity.filterMenu.findViewById(R.id.actionView);
		assertEquals(3, buttons.getChildCount());
		((ViewGroup) buttons.getChildAt(2)).getChildAt(0).performClick();
		// Choosing the third size leaves a single template in the current list.
		ListView list = templates(activity);
		assertEquals(1, list.getAdapter().getCount());
		TPhotoComposeInfo square = (TPhotoComposeInfo) list.getAdapter().getItem(0);
		// Template 302 carries one photo mask and a decoration whose first text is "My Day", as
		// served.
		assertEquals(302, square.resId);
		assertEquals(1, square.photoMaskInfoArray.size());
		assertEquals("My Day", square.decorateInfoArray.get(0).text);

		// Clicking a template that is not yet on disk starts an asynchronous download, so the test
		// waits until an activity is started.
		list.performItemClick(null, 0, 0);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(InstaRandomPhotoSelectorActivity.class.getName(), next.getComponent().getClassName());
		// A successful open sets the clicked info as AppManager's composeInfo, unpacks conf.json
		// into its folder and registers it as the first online info.
		assertEquals(square, AppManager.getInstance().composeInfo);
		assertTrue(new File(square.folderName, "conf.json").exists());
		assertEquals(302, AppManager.getInstance().getComposeManager().getAllOnlineInfos().get(0).resId);
	}

	/**
	 * True only for a BitmapDrawable holding a non-null bitmap; a null or non-bitmap drawable
	 * counts as not shown.
	 */
	private static boolean shows(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
	}

	/** The pictures of a strip's parts (not its photos): each must show. */
	private static void assertPicturesShow(View view, LinkBaseView part) {
		// The part's two photo slots hold the user's photos and are skipped; every other ImageView
		// in the part's tree must show a bitmap, and the part's class name becomes the failure
		// message.
		if (view instanceof ImageView && view != part.subImage1() && view != part.subImage2()) {
			assertTrue(part.getClass().getSimpleName(), shows((ImageView) view));
		}
		// Recurses depth first into every child of a ViewGroup.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			assertPicturesShow(((ViewGroup) view).getChildAt(i), part);
		}
	}

	@Test
	public void stripsTabOffersAStripOfEveryStyleThatOpensThePickerAndTheStrip() throws Exception {
		NewMagLibraryActivity activity = openLibrary();
		ListView list = openTab(activity, "Strips");
		String photo = AlbumTestSupport.bluePhoto(40, 40);
		TreeSet<Integer> styles = new TreeSet<Integer>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TPhotoComposeInfo info = (TPhotoComposeInfo) list.getAdapter().getItem(i);
			// Items marked online are skipped; only the others are opened here.
			if (info.isOnline) {
				continue;
			}
			// The style is resId modulo 8; for example, resId 13 gives style 5.
			styles.add(info.resId % 8);
			list.performItemClick(null, i, i);
			Intent pick = shadowOf(activity).getNextStartedActivity();
			assertEquals(LinkPhotoSelectorActivity.class.getName(), pick.getComponent().getClassName());
			assertEquals(info.resId, pick.getIntExtra("SelectedComposeInfoResId", 0));
			ArrayList<String> photos = new ArrayList<String>();
			// Supplies one photo path for each image slot the picker reports.
			for (int p = 0; p < pick.getIntExtra("SelectedComposeInfoImageCount", 0); p++) {
				photos.add(photo);
			}
			// Copies the picker's extras into the compose intent and adds the photo list, as the
			// picker would hand on.
			Intent compose = new Intent().putExtras(pick).putStringArrayListExtra("SelectedImageUriStrings", photos);
			LinearLayout strip = (LinearLayout) Robolectric.buildActivity(LinkComposeActivity.class, compose).setup().get()
					.findViewById(R.id.link_strip);
			for (int part = 0; part < strip.getChildCount(); part++) {
				assertPicturesShow(strip.getChildAt(part), (LinkBaseView) strip.getChildAt(part));
			}
		}
		// TreeSet keeps the styles sorted, so its string is stable; every residue from 0 to 7 must
		// have been seen.
		assertEquals("[0, 1, 2, 3, 4, 5, 6, 7]", styles.toString());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void fashionTabsFirstTileShowsTheAdPicture() throws Exception {
		// Under xhdpi, the Fashion tab's first template is resId 120.
		ListView list = templates(openLibrary());
		assertEquals(120, ((TPhotoComposeInfo) list.getAdapter().getItem(0)).resId);
		ViewGroup tile = (ViewGroup) list.getAdapter().getView(0, null, list);
		// The tile's first child is the picture that must show.
		assertTrue(shows((ImageView) tile.getChildAt(0)));
	}

	@Test
	public void magazineTabShowsEachBuiltInTemplatesPictureAndOpensItsFrames() throws Exception {
		NewMagLibraryActivity activity = openLibrary();
		ListView list = openTab(activity, "Magazine");
		TreeSet<Integer> colours = new TreeSet<Integer>();
		// The first four Magazine items must be built in, not online, and their pictures load
		// asynchronously.
		for (int i = 0; i < 4; i++) {
			assertFalse(((TPhotoComposeInfo) list.getAdapter().getItem(i)).isOnline);
			final ImageView tile = (ImageView) ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0);
			waitFor(() -> shows(tile));
			colours.add(((BitmapDrawable) tile.getDrawable()).getBitmap().getPixel(4, 4));
		}
		// Four different pixel colours at (4, 4) mean that each tile shows its own picture.
		assertEquals(4, colours.size());

		TPhotoComposeInfo two = (TPhotoComposeInfo) list.getAdapter().getItem(1);
		assertEquals(2, two.resId);
		list.performItemClick(null, 1, 1);
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(InstaRandomPhotoSelectorActivity.class.getName(), pick.getComponent().getClassName());
		String photo = AlbumTestSupport.bluePhoto(40, 40);
		ArrayList<String> photos = new ArrayList<String>(java.util.Arrays.asList(photo, photo));
		// Reuses the picker's extras but targets MagComposeActivity, with two photos for the
		// template's two masks.
		MagComposeActivity magazine = Robolectric.buildActivity(MagComposeActivity.class, new Intent(pick)
				.setClass(activity, MagComposeActivity.class).putStringArrayListExtra("SelectedImageUriStrings", photos)).setup().get();
		assertEquals(two, magazine.getComposeInfo());
		assertEquals(2, magazine.getComposeInfo().photoMaskInfoArray.size());
	}

	@Test
	public void listScreenShowsItsTabsOnAFreshInstall() throws Exception {
		NewMagListActivity activity = Robolectric.buildActivity(NewMagListActivity.class).setup().get();
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// On a fresh install, the list screen waits only for its adapter.
		waitFor(() -> pager.getAdapter() != null);
		ViewGroup indicator = (ViewGroup) activity.findViewById(R.id.indicator);
		// Runs pending tasks so the indicator has built its tabs before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, indicator.getVisibility());
		ViewGroup tabs = (ViewGroup) indicator.getChildAt(0);
		assertEquals(1, tabs.getChildCount());
		assertEquals("Fashion", ((android.widget.TextView) tabs.getChildAt(0)).getText().toString());
	}

	/** The resIds that the library's tab of the given title lists. */
	private static java.util.List<Integer> resIdsOfTab(NewMagLibraryActivity activity, String title) {
		ListView list = openTab(activity, title);
		java.util.List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ids.add(((TPhotoComposeInfo) list.getAdapter().getItem(i)).resId);
		}
		return ids;
	}

	@Test
	public void libraryCachedEmptyWithinFiveMinutesStillShowsTheBuiltInTemplates() throws Exception {
		// Stores an empty library JSON and stamps the request time as now, in seconds since the
		// epoch, so the library treats the cache as fresh.
		AblumStyleDataCache.getInstance(RuntimeEnvironment.getApplication()).putJson("json_newMagLibrary", new JSONObject());
		PrefsStore.getPrefs().edit().putLong("requestResTimeStamp", System.currentTimeMillis() / 1000).commit();
		NewMagLibraryActivity activity = Robolectric.buildActivity(NewMagLibraryActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Even from that empty cache, built-in template 1 must still appear under Magazine.
		assertTrue(resIdsOfTab(activity, "Magazine").contains(1));
	}

	/** On a later visit the server lists 301 and 302 only: the cached 303 goes, the downloaded 304 stays. */
	@Test
	public void templatesTheServerNoLongerListsGoUnlessDownloaded() throws Exception {
		openLibrary();
		// Registers 304 as a downloaded Magazine template that the later listing omits.
		TPhotoComposeInfo downloaded = new TPhotoComposeInfo();
		downloaded.resId = 304;
		downloaded.typeId = 1;
		downloaded.typeName = "Magazine";
		AppManager.getInstance().getComposeManager().addOnlineInfo(downloaded);
		// Copies only the mag_301 and mag_302 stub folders into a cache folder, which the system
		// property then names.
		File served = new File(RuntimeEnvironment.getApplication().getCacheDir(), "served");
		for (String name : new String[] {"mag_301", "mag_302"}) {
			for (File file : new File("stubs/localserver/magazine", name).listFiles()) {
				new File(served, name).mkdirs();
				java.nio.file.Files.copy(file.toPath(), new File(new File(served, name), file.getName()).toPath());
			}
		}
		// A request time of 0 makes the cache stale, so opening the library requests the listing
		// again.
		PrefsStore.getPrefs().edit().putLong("requestResTimeStamp", 0).commit();
		System.setProperty("magazine.files", served.getPath());
		try {
			final NewMagLibraryActivity activity = Robolectric.buildActivity(NewMagLibraryActivity.class).setup().get();
			// Waits until the stored library JSON no longer mentions mag_303, which shows that the
			// new listing has replaced the old one.
			waitFor(() -> !AblumStyleDataCache.getInstance(activity).getJson("json_newMagLibrary").toString().contains("mag_303"));
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(resIdsOfTab(activity, "Strips").contains(303));
			assertTrue(resIdsOfTab(activity, "Magazine").contains(304));
		} finally {
			// Cleared in finally so that later tests see the default magazine files.
			System.clearProperty("magazine.files");
		}
	}

	@Test
	public void failedDownloadOpensNothing() throws Exception {
		final NewMagLibraryActivity activity = openLibrary();
		ListView list = templates(activity);
		int position = 0;
		while (((TPhotoComposeInfo) list.getAdapter().getItem(position)).resId != 301) {
			position++;
		}
		final TPhotoComposeInfo info = (TPhotoComposeInfo) list.getAdapter().getItem(position);
		// Appending "_gone" makes the download URL point at nothing the server has.
		info.zipUrl += "_gone";
		list.performItemClick(null, position, position);
		waitFor(() -> !info.isDownloading);
		// A failed download shows the network error toast, starts no activity and registers no
		// online template.
		assertEquals(activity.getString(R.string.network_connect_error), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(activity).peekNextStartedActivity());
		assertTrue(AppManager.getInstance().getComposeManager().getAllOnlineInfos().isEmpty());
	}

	@Test
	public void downloadThatIsNoZipOpensNothing() throws Exception {
		final NewMagLibraryActivity activity = openLibrary();
		ListView list = templates(activity);
		final TPhotoComposeInfo info = (TPhotoComposeInfo) list.getAdapter().getItem(0);
		// Swapping the /zip/ path for /icon/ makes the download fetch something that is not a zip
		// archive.
		info.zipUrl = info.zipUrl.replace("/zip/", "/icon/");
		list.performItemClick(null, 0, 0);
		waitFor(() -> !info.isDownloading);
		assertEquals(null, shadowOf(activity).peekNextStartedActivity());
		assertTrue(AppManager.getInstance().getComposeManager().getAllOnlineInfos().isEmpty());
	}

	@Test
	public void materialManagementDeletesTheChosenTemplate() throws Exception {
		// Sets up template 301 as if it had been downloaded: a folder with conf.json, registered
		// as an online info.
		TPhotoComposeInfo info = new TPhotoComposeInfo();
		info.resId = 301;
		info.icon = "icon.png";
		File folder = AppManager.getInstance().getComposeManager().getOnlineFolder(info);
		// Both mkdirs and createNewFile must return true, so the folder must not exist beforehand.
		assertTrue(new File(folder, "conf.json").getParentFile().mkdirs() && new File(folder, "conf.json").createNewFile());
		AppManager.getInstance().getComposeManager().addOnlineInfo(info);

		ManageOnlineLibActivity activity = Robolectric.buildActivity(ManageOnlineLibActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list);
		// Lays out the list's rows so that the first row's delete button exists.
		shadowOf(list).populateItems();
		// Pressing delete opens a confirmation dialog, and the test then presses its positive
		// button.
		list.getChildAt(0).findViewById(R.id.delete_btn1).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the tasks the confirmation posted before checking the result.
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(folder.exists());
		assertTrue(AppManager.getInstance().getComposeManager().getAllOnlineInfos().isEmpty());
		// Once the last template is deleted, the screen shows its tips text.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tipsText).getVisibility());
	}
}
