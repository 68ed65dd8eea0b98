/*
 * Exercises SettingActivity's item lists: resetting the template library, toggling the charging
 * screen, opening feedback in a web view, and showing and changing the save path. It also checks
 * the backgrounds of the first and last rows. clickItem lays out a list and clicks a row through
 * performItemClick, as a tap would. libraryLists opens NewMagLibraryActivity, waits for its pages,
 * and scans the "Magazine" tab for a template id. The reset test calls it before and after the
 * reset, with the local magazine server answering downloads.
 */
package com.obrora.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brinedor.adbuttonlib.TWebBrowActivity;
import com.calmedex.ResourceOnlineLibrary.EOnlineResType;
import com.calmedex.ResourceOnlineLibrary.FileManager;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.ResourceOnlineLibrary.compose.manage.ManageOnlineLibActivity;
import com.obrora.activity.library.activity.NewMagLibraryActivity;

import localserver.LocalServer;
import localserver.MagazineServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.AppManager;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private static void clickItem(SettingActivity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		shadowOf(list).populateItems();
		// populateItems must run first so getChildAt returns the row; the position is passed both
		// as the position and as the id.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	/** Opens the template library and tells whether its "Magazine" tab lists the template. */
	private static boolean libraryLists(int resId) throws Exception {
		NewMagLibraryActivity library = Robolectric.buildActivity(NewMagLibraryActivity.class).setup().get();
		ViewPager pager = (ViewPager) library.findViewById(R.id.pager);
		// Waits up to 400 x 25 ms, about ten seconds, until the pager has an adapter whose first
		// title is "Fashion". The looper is idled on each pass so results posted by the loading
		// work are applied.
		for (int i = 0; i < 400 && (pager.getAdapter() == null || !"Fashion".equals(pager.getAdapter().getPageTitle(0))); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		int page = 0;
		// Finds the "Magazine" tab by its title rather than by a fixed index.
		while (!"Magazine".equals(pager.getAdapter().getPageTitle(page)))
			page++;
		pager.setCurrentItem(page);
		shadowOf(Looper.getMainLooper()).idle();
		// getCurrentFragment gives the selected page's fragment, whose root view is the ListView
		// of templates.
		ListAdapter list = ((ListView) ((Fragment) NewMagLibraryActivity.getCurrentFragment(library)).getView()).getAdapter();
		boolean listed = false;
		for (int i = 0; i < list.getCount(); i++)
			listed |= ((TPhotoComposeInfo) list.getItem(i)).resId == resId;
		return listed;
	}

	@Test
	public void libraryResetBringsBackADeletedTemplate() throws Exception {
		// Starts from a known state. The stored magazine mask list is deleted and AppManager's
		// instance is released, so the next getInstance builds a new compose manager.
		FileManager.getInstance().deleteArchiveFilterManger(EOnlineResType.MAG_MASK_INFO);
		AppManager.releaseInstance();
		// Downloads are answered by the local magazine server; the finally block stops it even
		// when an assert fails.
		MagazineServer.install();
		LocalServer.start();
		try {
			TPhotoComposeInfo info = new TPhotoComposeInfo();
			info.resId = 301;
			// Adds template 301 as an online template so it shows as the first row of the manage
			// screen.
			AppManager.getInstance().getComposeManager().addOnlineInfo(info);
			ManageOnlineLibActivity manage = Robolectric.buildActivity(ManageOnlineLibActivity.class).setup().get();
			ListView managed = (ListView) manage.findViewById(R.id.list);
			shadowOf(managed).populateItems();
			// The first row's delete button asks for confirmation, and the dialog's positive
			// button carries out the delete.
			managed.getChildAt(0).findViewById(R.id.delete_btn1).performClick();
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Once deleted, 301 must be gone from the library list.
			assertFalse(libraryLists(301));
			ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
			// Row 0 of item_library is the reset entry; the positive button of its confirm dialog
			// resets the library.
			clickItem(controller.get(), R.id.item_library, 0);
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// The settings screen goes through pause, stop and destroy before the library is
			// reopened, as when a user leaves it.
			controller.pause().stop().destroy();
			// The reset must bring 301 back into the library.
			assertTrue(libraryLists(301));
		} finally {
			LocalServer.stop();
		}
	}

	@Test
	public void chargingScreenChoiceIsKeptForTheNextStart() {
		// LockScreenController.init runs before the settings screen is built, which then reads the
		// lock screen state.
		unnamed.LockScreenController.init(org.robolectric.RuntimeEnvironment.getApplication());
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		boolean before = unnamed.LockScreenHelper.isLockScreenShowing(activity);
		// Row 1 of lv_feedback toggles the charging screen, and its title names the action now
		// available. A screen that was showing before the toggle must therefore offer "open"
		// afterwards, and the other way round.
		clickItem(activity, R.id.lv_feedback, 1);
		SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ListView list = (ListView) again.findViewById(R.id.lv_feedback);
		shadowOf(list).populateItems();
		assertEquals(again.getString(before ? R.string.open_charging_screen : R.string.close_charging_screen),
				((android.widget.TextView) list.getChildAt(1).findViewById(R.id.ItemTitle)).getText().toString());
	}

	@Test
	public void feedbackOpensTheFeedbackPageInAWebView() {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Row 0 of lv_feedback is feedback; it starts TWebBrowActivity with the page address in
		// "webUriString".
		clickItem(activity, R.id.lv_feedback, 0);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(TWebBrowActivity.class.getName(), page.getComponent().getClassName());
		TWebBrowActivity web = Robolectric.buildActivity(TWebBrowActivity.class, page).setup().get();
		WebView view = (WebView) web.findViewById(R.id.fwebview);
		assertTrue(view.isShown());
		assertEquals(page.getStringExtra("webUriString"), shadowOf(view).getLastLoadedUrl());
		// The loaded address must contain the feedback page path followed by a query string.
		assertTrue(view.getUrl().contains("/home/FeedMsg/?"));
	}

	@Test
	public void savePathItemShowsTheFolderAndOpensTheSaveFolderScreen() {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.item_savepath);
		shadowOf(list).populateItems();
		// The save path row shows BitmapFileSaver's current path as its title text.
		assertEquals(unnamed.BitmapFileSaver.getSavePath(),
				((android.widget.TextView) list.getChildAt(0).findViewById(R.id.ItemTitle)).getText().toString());
		clickItem(activity, R.id.item_savepath, 0);
		assertEquals(StorePathActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void twoItemListsGetFirstAndLastBackgrounds() {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.item_update);
		shadowOf(list).populateItems();
		// With two rows, row 0 gets the first-item background and row 1 the last-item one.
		// getCreatedFromResId tells which drawable resource built each background.
		assertEquals(R.drawable.preference_first_item,
				shadowOf(list.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.preference_last_item,
				shadowOf(list.getChildAt(1).getBackground()).getCreatedFromResId());
		assertTrue(list.getCount() == 2);
	}
}
