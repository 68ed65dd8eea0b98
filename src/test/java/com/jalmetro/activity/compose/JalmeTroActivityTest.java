/*
 * Exercises the collage compose screen end to end with solid-colour photos made on the fly. open
 * writes one JPEG per colour, starts the screen with their URIs and waits for the bitmaps to be
 * loaded; cells and frames read each cell's rectangle from its layout params, and assertTiled
 * checks that those rectangles fit the compose frame without overlapping. The tests then press the
 * screen's buttons and compare layouts, colours, stored preferences and the saved image.
 */
package com.jalmetro.activity.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.jalmetro.activity.model.enums.CollageSizeType;
import com.jalmetro.activity.model.enums.RANDOM_DIRECTION;
import com.jalmetro.activity.view.BaseView;
import com.jalmetro.activity.view.TCollageScrollImageView;
import com.jalmetro.activity.view.TileListView;
import com.obrora.activity.PhotoShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CollageDataManager;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/** The collage screen as a user meets it, with photos made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JalmeTroActivityTest {
	/**
	 * One colour per photo, so open supports at most three photos and the saved image can be
	 * checked for each.
	 */
	private static final int[] COLORS = { Color.RED, Color.GREEN, Color.BLUE };

	/** Opens the screen with one solid photo per colour and waits for the photos to be laid out. */
	private static JalmeTroActivity open(int count) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ArrayList<String> uris = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			// Widths of 800, 900 and 1000 px by 600 px, so each photo has its own aspect.
			Bitmap b = Bitmap.createBitmap(800 + 100 * i, 600, Bitmap.Config.ARGB_8888);
			b.eraseColor(COLORS[i]);
			File f = new File(context.getCacheDir(), "photo" + i + ".jpg");
			FileOutputStream out = new FileOutputStream(f);
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			uris.add(Uri.fromFile(f).toString());
		}
		Intent intent = new Intent(context, JalmeTroActivity.class);
		intent.putStringArrayListExtra("SelectedImageUriStrings", uris);
		JalmeTroActivity activity = Robolectric.buildActivity(JalmeTroActivity.class, intent).setup().get();
		// Polls up to 500 × 10 ms, five seconds, until the screen's bitmaps are loaded.
		for (int i = 0; i < 500 && activity.getBitmaps() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// One more idle runs layout work queued after the bitmaps arrive.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static List<View> cells(JalmeTroActivity activity, Class<?> type) {
		ViewGroup layout = (ViewGroup) activity.findViewById(R.id.scrollViewlayout);
		List<View> cells = new ArrayList<View>();
		// Keeps only direct children of the scroll layout that are of the given class.
		for (int i = 0; i < layout.getChildCount(); i++)
			if (type.isInstance(layout.getChildAt(i)))
				cells.add(layout.getChildAt(i));
		return cells;
	}

	private static Rect frame(View v) {
		// The cell's place is read from its FrameLayout margins and requested size, not from
		// laid-out bounds: margins 10,20 with size 100×50 give Rect(10, 20, 110, 70).
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
		return new Rect(lp.leftMargin, lp.topMargin, lp.leftMargin + lp.width, lp.topMargin + lp.height);
	}

	private static Set<Rect> frames(JalmeTroActivity activity) {
		// A set compares layouts regardless of cell order; two cells with the same rectangle
		// collapse into one.
		Set<Rect> frames = new HashSet<Rect>();
		for (View v : cells(activity, BaseView.class))
			frames.add(frame(v));
		return frames;
	}

	/** Every cell lies inside the compose frame and no two cells overlap. */
	private static void assertTiled(JalmeTroActivity activity, int cellCount) {
		View composeFrame = activity.findViewById(R.id.composeFrameLayout);
		// The compose frame's requested size forms the bounds, with its top-left at 0,0.
		Rect bounds = new Rect(0, 0, composeFrame.getLayoutParams().width, composeFrame.getLayoutParams().height);
		List<Rect> all = new ArrayList<Rect>(frames(activity));
		// Because equal rectangles collapse in the set, a duplicated cell shows up as a wrong
		// count here.
		assertEquals(cellCount, all.size());
		for (int i = 0; i < all.size(); i++) {
			assertTrue(all.get(i) + " in " + bounds, bounds.contains(all.get(i)) && !all.get(i).isEmpty());
			for (int j = i + 1; j < all.size(); j++)
				assertFalse(Rect.intersects(all.get(i), all.get(j)));
		}
	}

	@Test
	public void composeLaysOutEveryPickedPhoto() throws Exception {
		JalmeTroActivity activity = open(3);
		assertEquals(3, cells(activity, TCollageScrollImageView.class).size());
		assertTiled(activity, 3);
		Bitmap first = ((TCollageScrollImageView) cells(activity, TCollageScrollImageView.class).get(0)).getImage();
		// The bitmap shown in a cell has its longer side capped at 980 px.
		assertTrue(Math.max(first.getWidth(), first.getHeight()) <= 980);
	}

	@Test
	public void everyCellCountUpToTwelveHasLayoutsThatFillTheGrid() {
		// For both size types and every count from 2 to 12, the random layout must have one cell
		// per photo.
		for (CollageSizeType type : new CollageSizeType[] { CollageSizeType.RECT_SIZE_TYPE, CollageSizeType.SQ_SIZE_TYPE })
			for (int count = 2; count <= 12; count++) {
				List<String> codes = CollageDataManager.getInstance().randomCollage(type, count, RANDOM_DIRECTION.RANDOM_NO);
				int area = 0;
				for (String code : codes)
					area += BaseView.widthFromCode(code) * BaseView.heightFromCode(code);
				assertEquals(count, codes.size());
				// The cells' grid areas must add up to the whole grid: 24 units for the
				// rectangular type, 16 for the square one.
				assertEquals(type == CollageSizeType.RECT_SIZE_TYPE ? 24 : 16, area);
			}
	}

	@Test
	public void nextAndPreviousStepThroughLayouts() throws Exception {
		JalmeTroActivity activity = open(3);
		Set<Rect> first = frames(activity);
		activity.findViewById(R.id.edit_next_btn).performClick();
		// Next must give a different tiling; back must restore exactly the first one.
		assertNotEquals(first, frames(activity));
		assertTiled(activity, 3);
		activity.findViewById(R.id.edit_back_btn).performClick();
		assertEquals(first, frames(activity));
	}

	@Test
	public void sizeButtonMakesTheCollageSquareAndRemembersIt() throws Exception {
		JalmeTroActivity activity = open(2);
		activity.findViewById(R.id.btn_changsize).performClick();
		ViewGroup.LayoutParams lp = activity.findViewById(R.id.composeFrameLayout).getLayoutParams();
		assertEquals(lp.width, lp.height);
		assertTiled(activity, 2);
		// One click on the size button stores size type 1 in the "config" preferences.
		assertEquals(1, activity.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("lastSizeType", 0));
	}

	@Test
	public void backgroundAndBorderButtons() throws Exception {
		JalmeTroActivity activity = open(2);
		Set<Rect> before = frames(activity);
		activity.findViewById(R.id.edit_background_btn).performClick();
		// The background button turns the backdrop black.
		assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.backgroundImageView).getBackground()).getColor());
		activity.findViewById(R.id.edit_border_btn).performClick();
		// The border button changes the cell rectangles while keeping them tiled.
		assertNotEquals(before, frames(activity));
		assertTiled(activity, 2);
	}

	@Test
	public void themeFromTheTileListAddsItsPanelInTheChosenColour() throws Exception {
		JalmeTroActivity activity = open(2);
		activity.findViewById(R.id.edit_type_btn).performClick();
		TileListView tiles = (TileListView) activity.findViewById(R.id.tilelistview);
		// Opens the snapshots tab of the tile list and picks its first theme by calling
		// onItemClick directly.
		tiles.btnSnapshots.performClick();
		GridView grid = tiles.gridView;
		tiles.onItemClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
		assertEquals(activity.getString(R.string.moodtheme), ((TextView) activity.findViewById(R.id.edit_type_btn)).getText().toString());
		// The theme adds one panel cell that is not a photo, so two photos give three cells.
		assertEquals(1, cells(activity, BaseView.class).size() - cells(activity, TCollageScrollImageView.class).size());
		assertTiled(activity, 3);
		activity.findViewById(R.id.edit_insidebg_btn).performClick();
		((GridView) activity.findViewById(R.id.colorlistview)).performItemClick(null, 3, 3);
		View panel = null;
		for (View v : cells(activity, BaseView.class))
			if (!(v instanceof TCollageScrollImageView))
				panel = v;
		assertEquals(activity.getResources().getIntArray(R.array.tile_colors)[3], ((ColorDrawable) panel.getBackground()).getColor());
		// A freshly built tile in the list shows the chosen colour too.
		View tile = grid.getAdapter().getView(0, null, grid).findViewById(R.id.bgicon);
		assertEquals(activity.getResources().getIntArray(R.array.tile_colors)[3], ((ColorDrawable) tile.getBackground()).getColor());
	}

	@Test
	public void defaultThemeFillsTheSlotOfOnePhotoAndAfterAPanel() throws Exception {
		JalmeTroActivity activity = open(1);
		// With one photo the default theme already adds a panel, giving two cells.
		assertEquals(1, cells(activity, BaseView.class).size() - cells(activity, TCollageScrollImageView.class).size());
		assertTiled(activity, 2);
		activity.findViewById(R.id.edit_type_btn).performClick();
		TileListView tiles = (TileListView) activity.findViewById(R.id.tilelistview);
		GridView grid = tiles.gridView;
		// Picks the first item of the food tab and then of the default tab, so the screen ends on
		// the default theme.
		for (View tab : new View[] { tiles.btnFood, tiles.btnDefault }) {
			tab.performClick();
			tiles.onItemClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
		}
		assertEquals(activity.getString(R.string.defaulttheme), ((TextView) activity.findViewById(R.id.edit_type_btn)).getText().toString());
		assertEquals(1, cells(activity, BaseView.class).size() - cells(activity, TCollageScrollImageView.class).size());
		assertTiled(activity, 2);
	}

	@Test
	public void deletingDownToOnePhotoGivesTheSlotThePanel() throws Exception {
		JalmeTroActivity activity = open(2);
		// Clicking a photo cell selects it for the delete button.
		cells(activity, TCollageScrollImageView.class).get(1).performClick();
		activity.findViewById(R.id.delete_image_btn).performClick();
		// With one photo left the freed slot is given a panel, keeping two cells.
		assertEquals(1, cells(activity, BaseView.class).size() - cells(activity, TCollageScrollImageView.class).size());
		assertTiled(activity, 2);
	}

	@Test
	public void toolBarOpensFiltersEditsTheTitleAndDeletesThePhoto() throws Exception {
		JalmeTroActivity activity = open(3);
		TCollageScrollImageView cell = (TCollageScrollImageView) cells(activity, TCollageScrollImageView.class).get(1);
		// Clicking a photo cell shows the action toolbar for it; the cell is clicked again before
		// each tool below.
		cell.performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.actionContainerLayout).getVisibility());
		activity.findViewById(R.id.filter_add_btn).performClick();
		AdapterView<?> filters = (AdapterView<?>) activity.findViewById(R.id.filterView);
		assertEquals(View.VISIBLE, filters.getVisibility());
		assertTrue(filters.getAdapter().getCount() > 1);
		cell.performClick();
		activity.findViewById(R.id.title_add_btn).performClick();
		((TextView) activity.findViewById(R.id.textEditor)).setText("Lake");
		activity.findViewById(R.id.textModifyButton).performClick();
		assertEquals("Lake", cell.getTitleView().getText().toString());
		cell.performClick();
		activity.findViewById(R.id.delete_image_btn).performClick();
		assertEquals(2, cells(activity, TCollageScrollImageView.class).size());
		// Deleting drops both the cell and its image path.
		assertEquals(2, activity.getImagePaths().size());
		assertTiled(activity, 2);
	}

	@Test
	public void saveWritesTheCollageAndOpensTheShareScreen() throws Exception {
		JalmeTroActivity activity = open(3);
		activity.findViewById(R.id.btn_save).performClick();
		Intent next = null;
		// Saving runs in the background, so this polls up to five seconds for the started
		// activity.
		for (int i = 0; i < 500 && next == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(PhotoShareActivity.class.getName(), next.getComponent().getClassName());
		File saved = new File(Uri.parse(next.getStringExtra("PhotoShareActivity_ToShareImageUri")).getPath());
		FileInputStream in = new FileInputStream(saved);
		Bitmap image = BitmapFactory.decodeStream(in);
		in.close();
		// Width × 3 equals height × 2 only for a 2:3 image: 1200×1800 gives 3600 = 3600.
		assertEquals(image.getWidth() * 3, image.getHeight() * 2);
		Set<Integer> seen = new HashSet<Integer>();
		// Every eighth pixel in each direction is compared with the three colours.
		for (int y = 0; y < image.getHeight(); y += 8)
			for (int x = 0; x < image.getWidth(); x += 8)
				for (int c : COLORS)
					if (Math.abs(Color.red(image.getPixel(x, y)) - Color.red(c)) < 40
							&& Math.abs(Color.green(image.getPixel(x, y)) - Color.green(c)) < 40
							&& Math.abs(Color.blue(image.getPixel(x, y)) - Color.blue(c)) < 40)
						seen.add(c);
		// All three photos' colours must appear in the saved collage.
		assertEquals(3, seen.size());
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		JalmeTroActivity activity = open(2);
		activity.findViewById(R.id.btn_cancel).performClick();
		// The cancel button shows a confirm dialog and does not close the screen by itself.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertFalse(activity.isFinishing());
		// Only the dialog's positive button closes the screen, once the main looper has run.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
