/*
 * Checks the my-albums list. A saved sample album opens its page on tap. In edit mode, selecting
 * the album and confirming the delete removes it from the manager, the list and the disk, and it
 * stays gone when a fresh manager reads the stored data. A second test writes unreadable bytes to
 * the stored albums file and checks that a later save leaves that file as it was.
 */
package com.obrora.ablum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obrora.ablum.AlbumTestSupport;
import com.obrora.ablum.TAblumManager;
import com.obrora.ablum.albumpage.TMyAlbumPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AlbumItem;

@RunWith(RobolectricTestRunner.class)
public class TMyAblumListActivityTest {

	@Test
	public void savedAlbumOpensAndIsDeletedWithItsFilesForGood() throws Exception {
		AlbumTestSupport.resetManager();
		AlbumItem album = AlbumTestSupport.saveSampleAlbum(AlbumTestSupport.installSampleStyle());
		TMyAblumListActivity activity = Robolectric.buildActivity(TMyAblumListActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.ablumstyle_listveiw);
		list.measure(0, 0);
		list.layout(0, 0, 1080, 2000);
		// Layout makes row 0 exist; cellitem_1 is the first album's cell.
		View cell = ((ViewGroup) list.getChildAt(0)).findViewById(R.id.cellitem_1);

		cell.performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(TMyAlbumPageActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(album.getPageNumber(), open.getIntExtra("SelectedTMyAblumInfoId", 0));

		// With edit mode on, the same tap marks the cell for btn_delete. The dialog's content
		// holds the confirm row as the first child of its first child.
		activity.findViewById(R.id.btn_edit).performClick();
		cell.performClick();
		activity.findViewById(R.id.btn_delete).performClick();
		ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
		assertEquals(0, TAblumManager.instance().getAllMyAblumInfos().size());
		assertEquals(0, list.getAdapter().getCount());
		// The album's page folder, taken from getImageUrl, must also be gone from disk.
		assertFalse(new File(album.getImageUrl()).exists());

		// Resetting the manager makes the new screen reload from storage, which shows that the
		// delete was written out.
		AlbumTestSupport.resetManager();
		TMyAblumListActivity restarted = Robolectric.buildActivity(TMyAblumListActivity.class).setup().get();
		assertEquals(0, ((ListView) restarted.findViewById(R.id.ablumstyle_listveiw)).getAdapter().getCount());
	}

	@Test
	public void storedAlbumsThatCannotBeReadAreNotOverwrittenByTheNextSave() throws Exception {
		AlbumTestSupport.resetManager();
		// The stored albums file under the app's files folder is filled with bytes that do not
		// parse.
		File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ablums/MyAblumInfos");
		stored.getParentFile().mkdirs();
		Files.write(stored.toPath(), "not readable".getBytes());

		AlbumTestSupport.saveSampleAlbum(AlbumTestSupport.installSampleStyle());

		// The unreadable file must be left byte for byte unchanged by the save.
		assertEquals("not readable", new String(Files.readAllBytes(stored.toPath())));
	}
}
