/*
 * Covers the save-folder picker. A folder created in FileSystemActivity appears in its list, and
 * selecting it makes BitmapFileSaver write into it. The store-path screen's button opens the
 * picker. The first test seeds BitmapFileSaver's path before building the activity, because the
 * new folder is created beside that path.
 */
package com.obrora.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.BitmapFileSaver;

@RunWith(RobolectricTestRunner.class)
public class FileSystemActivityTest {

	@Test
	public void createdFolderCanBeChosenAndPicturesAreSavedThere() {
		File saveDir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "sdcard/Pics");
		saveDir.mkdirs();
		// The path must be set before the activity is built. The created folder is expected in
		// this path's parent, so sdcard/Mine, not sdcard/Pics/Mine.
		BitmapFileSaver.setSavePath(saveDir.getAbsolutePath());
		FileSystemActivity activity = Robolectric.buildActivity(FileSystemActivity.class).setup().get();

		activity.onCreateFolder("Mine");
		File mine = new File(saveDir.getParentFile(), "Mine");
		assertTrue(mine.isDirectory());
		// Creating the same name a second time must not replace the folder; the activity reports
		// the clash with the folder_exists toast.
		activity.onCreateFolder("Mine");
		assertEquals(activity.getString(R.string.folder_exists), ShadowToast.getTextOfLatestToast());

		ListView list = (ListView) activity.findViewById(R.id.list_files);
		// populateItems lays out the rows so getChildAt can reach them; without it the ListView
		// has no children under Robolectric.
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (((android.widget.TextView) list.getChildAt(i).findViewById(R.id.folder_name)).getText().equals("Mine")) {
				list.getChildAt(i).findViewById(R.id.folder_select).performClick();
			}
		}
		assertEquals(mine.getAbsolutePath(), BitmapFileSaver.getSavePath());
		// An 8x8 bitmap is enough to show that the file lands in the selected folder.
		File saved = BitmapFileSaver.saveToFile(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		assertEquals(mine, saved.getParentFile());
	}

	@Test
	public void storePathButtonOpensTheFolderPicker() {
		StorePathActivity activity = Robolectric.buildActivity(StorePathActivity.class).setup().get();
		activity.findViewById(R.id.store_path_btn).performClick();
		assertEquals(FileSystemActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
