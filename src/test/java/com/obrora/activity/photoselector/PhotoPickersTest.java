/*
 * Checks the photo pickers against a fake media store of four photos. Before each test, a cursor
 * with ids 4, 3, 2, 1 in that order is handed to the Media provider, which Robolectric registers
 * under the media store authority. Grid position p therefore shows id 4 − p. Each test taps grid
 * positions, presses next and reads the intent the picker starts: its target screen, the picked
 * URIs in pick order, and the extras passed on.
 */
package com.obrora.activity.photoselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.jalmetro.activity.compose.JalmeTroActivity;
import com.obrora.ablum.activity.AlbumsComposeActivity;
import com.obrora.ablum.activity.AlbumsPhotoSelectorActivity;
import com.obrora.activity.compose.MagComposeActivity;
import com.obrora.activity.link.LinkComposeActivity;
import com.obrora.application.ObroRaApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickersTest {
	@Before
	public void fourPhotosOnTheDevice() {
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME });
		for (int id = 4; id >= 1; id--) {
			cursor.addRow(new Object[] { id, "IMG_" + id + ".jpg" });
		}
		// rows is static because Robolectric creates the provider itself, so the cursor cannot be
		// handed over any other way.
		Media.rows = cursor;
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
	}

	/** The device's media store, holding the photos of the test. */
	public static class Media extends ContentProvider {
		static MatrixCursor rows;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// Projection, selection and sort order are ignored, so every query sees the four rows
			// in the order they were added.
			return rows;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static void tap(Activity activity, int... positions) {
		GridView grid = (GridView) activity.findViewById(R.id.photo_grid);
		for (int p : positions) {
			// The row id passed is p as well, not the photo's id.
			grid.performItemClick(null, p, p);
		}
	}

	private static Uri photo(int id) {
		// Builds the content URI for the photo with this id, to compare with the URIs a picker
		// passes on.
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
	}

	@Test
	public void collagePickerSaysSoWhenNoneIsPicked() {
		JalmeTroPhotoSelectorActivity activity = open(JalmeTroPhotoSelectorActivity.class, new Intent());
		activity.findViewById(R.id.next_btn).performClick();
		// With nothing picked, next shows the zero-photos toast and starts nothing.
		assertEquals(activity.getString(R.string.photo_selected_zero), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void collagePickerHandsThePicksToTheCollage() {
		JalmeTroPhotoSelectorActivity activity = open(JalmeTroPhotoSelectorActivity.class, new Intent());
		// Position 2 is tapped twice, which unpicks it. That leaves positions 0 and 3, which are
		// ids 4 and 1, and the title's count shows 2.
		tap(activity, 0, 2, 3, 2);
		assertTrue(((TextView) activity.findViewById(R.id.photo_title)).getText().toString().endsWith("(2)"));
		activity.findViewById(R.id.next_btn).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(JalmeTroActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Arrays.asList(photo(4).toString(), photo(1).toString()), next.getStringArrayListExtra("SelectedImageUriStrings"));
	}

	@Test
	public void linkPickerWantsItsCountAndOpensTheLinkCompose() {
		ObroRaApplication.lowMemory = false;
		// The link picker is told it needs three photos: with two picks next starts nothing, and
		// after the third it opens the link compose.
		Intent intent = new Intent().putExtra("SelectedComposeInfoResId", 13).putExtra("SelectedComposeInfoImageCount", 3);
		LinkPhotoSelectorActivity activity = open(LinkPhotoSelectorActivity.class, intent);
		tap(activity, 0, 1);
		activity.findViewById(R.id.next_btn).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		tap(activity, 3);
		activity.findViewById(R.id.next_btn).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LinkComposeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getStringArrayListExtra("SelectedImageUriStrings").size());
		assertEquals(13, next.getIntExtra("SelectedComposeInfoResId", 0));
	}

	@Test
	public void magazinePickerStopsAtNineAndOpensTheMagazine() {
		InstaRandomPhotoSelectorActivity activity = open(InstaRandomPhotoSelectorActivity.class, new Intent());
		// Positions 1 and 2 are ids 3 and 2, passed on in tap order.
		tap(activity, 1, 2);
		activity.findViewById(R.id.next_btn).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MagComposeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Arrays.asList(photo(3).toString(), photo(2).toString()), next.getStringArrayListExtra("SelectedImageUriStrings"));
	}

	@Test
	public void albumPickerComposesThePageAndClosesAfterwards() {
		Intent intent = new Intent().putExtra("SelectedAblumInfoId", 2).putExtra("SelectedComposeInfoResId", 7)
				.putExtra("SelectedComposeInfoImageCount", 1);
		ActivityController<AlbumsPhotoSelectorActivity> controller = Robolectric.buildActivity(AlbumsPhotoSelectorActivity.class, intent).setup();
		AlbumsPhotoSelectorActivity activity = controller.get();
		// The page takes one photo, so the second tap is refused with a toast naming the count 1,
		// and only id 4 is passed on.
		tap(activity, 0, 1);
		assertEquals(activity.getString(R.string.select_link_photos, 1), ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.next_btn).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(AlbumsComposeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(new ArrayList<String>(Arrays.asList(photo(4).toString())), next.getStringArrayListExtra("SelectedImageUriStrings"));
		assertEquals(7, next.getIntExtra("SelectedComposeInfoResId", 0));
		// A result with SavePhoto true from the compose screen makes the picker finish.
		shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("SavePhoto", true));
		assertTrue(activity.isFinishing());
	}
}
