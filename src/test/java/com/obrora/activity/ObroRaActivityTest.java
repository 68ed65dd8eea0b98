/*
 * Clicks the main screen's buttons and checks which activity each one starts and which save folder
 * name AppManager is given. It also checks how the back key behaves. clickAndGetStarted pops the
 * next started intent from the shadow, so each click is checked on its own. External storage state
 * is set through ShadowEnvironment because the picker buttons depend on it.
 */
package com.obrora.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;

import com.jalmetro.activity.compose.JalmeTroActivity;
import com.obrora.ablum.activity.TAblumStyleActivity;
import com.obrora.activity.library.activity.NewMagLibraryActivity;
import com.obrora.activity.photoselector.InstaRandomPhotoSelectorActivity;
import com.obrora.activity.photoselector.JalmeTroPhotoSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.AppManager;

@RunWith(RobolectricTestRunner.class)
public class ObroRaActivityTest {

	private String clickAndGetStarted(ObroRaActivity main, int id) {
		main.findViewById(id).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		// Returns null when the click started nothing, which the no-storage test relies on.
		// Popping the intent also keeps it from being seen after the next click.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void eachMainButtonStartsItsScreen() {
		// Set before setup so the picker buttons find storage mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ObroRaActivity main = Robolectric.buildActivity(ObroRaActivity.class).setup().get();
		assertEquals(InstaRandomPhotoSelectorActivity.class.getName(), clickAndGetStarted(main, R.id.item_obrora));
		// The magazine button also sets the save folder name; the album button later changes it to
		// "PhotoSave_Music".
		assertEquals("PhotoSave_Mag", AppManager.getInstance().saveDirName);
		assertEquals(JalmeTroPhotoSelectorActivity.class.getName(), clickAndGetStarted(main, R.id.item_morden));
		assertEquals(NewMagLibraryActivity.class.getName(), clickAndGetStarted(main, R.id.item_library));
		assertEquals(TAblumStyleActivity.class.getName(), clickAndGetStarted(main, R.id.item_musicBook));
		assertEquals("PhotoSave_Music", AppManager.getInstance().saveDirName);
		assertEquals(SettingActivity.class.getName(), clickAndGetStarted(main, R.id.btn_main_setting));
		// layout_next_page moves the ViewPager from page 0 to page 1.
		main.findViewById(R.id.layout_next_page).performClick();
		assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void withoutExternalStorageThePickersAreNotOpened() {
		ObroRaActivity main = Robolectric.buildActivity(ObroRaActivity.class).setup().get();
		// The state changes after setup, so the storage check must happen when the button is
		// clicked, not when the screen starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertNull(clickAndGetStarted(main, R.id.item_obrora));
		assertEquals(main.getString(R.string.error_no_external_storage), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void secondBackWithinTwoSecondsExits() {
		ObroRaActivity main = Robolectric.buildActivity(ObroRaActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
		// 2100 ms passes the two-second window, so the next press counts as a first press again
		// and only shows the toast. The press after that falls inside the window and finishes the
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}
}
