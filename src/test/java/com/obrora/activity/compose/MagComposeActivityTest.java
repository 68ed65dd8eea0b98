/*
 * Builds MagComposeActivity on a hand-made template 301 and two photos in @Before. The tests then
 * check how the compose screen places photos, texts and decorations, how they are edited, and how
 * the work is saved. open() puts the template into AppManager.composeInfo and passes its resId and
 * the photo URIs as extras. fragment is the MagComposeFragement hosted in materials_contrainer,
 * and the tests read its fields directly. Tests that need downloads install the matching local
 * server, start LocalServer and stop it in finally, while waitFor polls for background work.
 */
package com.obrora.activity.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brinedor.global.SimpleDialogFragment;
import com.calmedex.ResourceOnlineLibrary.compose.TDecorateInfo;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoMaskInfo;
import com.obrora.activity.PhotoShareActivity;
import com.obrora.activity.library.activity.NewMagLibraryActivity;
import com.valberex.lib.model.TMaskGrainManager;

import localserver.LocalServer;
import localserver.MagazineServer;
import localserver.MaskGrainServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.BubbleTextRender;
import unnamed.FontInfo;
import unnamed.FontManager;
import unnamed.MaskGrainModel;
import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagComposeActivityTest {
	/**
	 * Base64 of a small GIF file, written to deco.gif in open() as the template's animated
	 * decoration.
	 */
	private static final String GIF = "R0lGODlhAgACAIEAAP8AAAAA/wD/AAAAACH/C05FVFNDQVBFMi4wAwEAAAAh+QQACgAAACwAAAAAAgACAAACBARBEAUA"
			+ "IfkEAQoAAwAsAAAAAAIAAgAAAgQMw3EFADs=";
	/**
	 * Kept so close() can tear the activity down and the rotation test can call recreate().
	 */
	private org.robolectric.android.controller.ActivityController<MagComposeActivity> controller;
	private MagComposeActivity activity;
	private MagComposeFragement fragment;

	/**
	 * Writes a solid 300 x 200 JPEG of the colour to the cache dir and returns its file URI
	 * string. Writing the same name again overwrites the file, so tests can reuse names such as
	 * red.jpg.
	 */
	private static String photo(String name, int color) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return Uri.fromFile(file).toString();
	}

	/**
	 * Template 301: two photo frames, top and bottom half, a title text of kind 5 and a gif of two
	 * 2x2 frames: red, then blue over the top row (the bottom row transparent, so still red).
	 */
	@Before
	public void open() throws Exception {
		TPhotoComposeInfo info = new TPhotoComposeInfo();
		info.resId = 301;
		info.photoMaskInfoArray = new ArrayList<TPhotoMaskInfo>();
		for (int i = 0; i < 2; i++) {
			TPhotoMaskInfo mask = new TPhotoMaskInfo();
			// Each frame is 320 x 240 in template units: i=0 covers 0..240 and i=1 covers
			// 240..480, so the second photo starts halfway down the 480-high page.
			mask.frameRect = new RectF(0, 240 * i, 320, 240 * (i + 1));
			info.photoMaskInfoArray.add(mask);
		}
		TDecorateInfo title = new TDecorateInfo();
		title.text = "Title";
		// The tag keys the remembered text: input typed for this title is stored under
		// "MagUserInput_5".
		title.tag = 5;
		title.frameRect = new RectF(20, 20, 300, 60);
		info.decorateInfoArray = new ArrayList<TDecorateInfo>();
		info.decorateInfoArray.add(title);
		TDecorateInfo gif = new TDecorateInfo();
		gif.folderName = RuntimeEnvironment.getApplication().getCacheDir().getPath();
		gif.icon = "deco.gif";
		gif.frameRect = new RectF(200, 200, 300, 300);
		// The GIF bytes must be on disk before the activity starts, because the decoration is read
		// from folderName plus icon.
		java.nio.file.Files.write(new File(gif.folderName, gif.icon).toPath(), java.util.Base64.getDecoder().decode(GIF));
		info.decorateInfoArray.add(gif);
		// The template itself goes through AppManager; the intent carries only resId 301 and the
		// photo URIs.
		unnamed.AppManager.getInstance().composeInfo = info;
		ArrayList<String> uris = new ArrayList<String>();
		uris.add(photo("red.jpg", Color.RED));
		uris.add(photo("blue.jpg", Color.BLUE));
		Intent intent = new Intent().putStringArrayListExtra("SelectedImageUriStrings", uris).putExtra("SelectedComposeInfoResId", 301);
		controller = Robolectric.buildActivity(MagComposeActivity.class, intent).setup();
		activity = controller.get();
		// The compose fragment is looked up by its container id.
		fragment = (MagComposeFragement) activity.getSupportFragmentManager().findFragmentById(R.id.materials_contrainer);
	}

	@org.junit.After
	public void close() {
		// Destroys the activity after each test so no activity outlives its test.
		controller.pause().stop().destroy();
	}

	private TextView title() {
		// The title text is the decoration layer's first child; bubbles and stickers added later
		// follow it from index 1.
		return (TextView) fragment._decorateInfosLayer.getChildAt(0);
	}

	/** Clicks slot (1-3) of a row of a decoration list. */
	private void pick(ListView list, int row, int slot) {
		// Builds the row's cell through the adapter and clicks one of its three image slots. slot
		// is 1-based, so slot 2 clicks cell_img2.
		View cell = list.getAdapter().getView(row, null, list);
		int[] ids = {R.id.cell_img1, R.id.cell_img2, R.id.cell_img3};
		cell.findViewById(ids[slot - 1]).performClick();
	}

	private void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// Tries up to 200 times, 50 ms apart, about ten seconds, idling the main looper so posted
		// results land. The final assert fails the test if the condition never held.
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	@Test
	public void templateGetsThePhotosInItsFramesAndItsTexts() {
		// The template's two masks give two photo views.
		assertEquals(2, fragment.photoViews.size());
		int height = fragment.composeContainer.getLayoutParams().height;
		FrameLayout.LayoutParams second = (FrameLayout.LayoutParams) fragment.photoViews.get(1).getLayoutParams();
		// The second frame starts at 240 of 480 template units, so its top margin is half the
		// container height, allowing one pixel of rounding.
		assertEquals(height / 2, second.topMargin, 1);
		Bitmap shown = fragment.photoViews.get(1).getDrawable() == null ? null
				: ((android.graphics.drawable.BitmapDrawable) fragment.photoViews.get(1).getDrawable()).getBitmap();
		// The second view holds the blue photo, so photos fill the frames in the order of the URI
		// list.
		assertTrue(Color.blue(shown.getPixel(10, 10)) > 200);
		assertEquals("Title", title().getText().toString());
	}

	@Test
	public void templateWithoutFramesStacksEveryPhoto() throws Exception {
		// Template 302 has no mask list, so the screen lays out the three photos itself.
		TPhotoComposeInfo info = new TPhotoComposeInfo();
		info.resId = 302;
		unnamed.AppManager.getInstance().composeInfo = info;
		ArrayList<String> uris = new ArrayList<String>();
		uris.add(photo("red.jpg", Color.RED));
		uris.add(photo("blue.jpg", Color.BLUE));
		uris.add(photo("green.jpg", Color.GREEN));
		Intent intent = new Intent().putStringArrayListExtra("SelectedImageUriStrings", uris).putExtra("SelectedComposeInfoResId", 302);
		org.robolectric.android.controller.ActivityController<MagComposeActivity> plain = Robolectric.buildActivity(MagComposeActivity.class, intent).setup();
		MagComposeFragement built = (MagComposeFragement) plain.get().getSupportFragmentManager().findFragmentById(R.id.materials_contrainer);
		assertEquals(3, built.photoViews.size());
		int height = built.composeContainer.getLayoutParams().height;
		// Three photos are stacked evenly, so the third starts two thirds down: at 600 for a
		// height of 900, within one pixel.
		assertEquals(height * 2 / 3, ((FrameLayout.LayoutParams) built.photoViews.get(2).getLayoutParams()).topMargin, 1);
		plain.pause().stop().destroy();
	}

	@Test
	public void mainMagazineButtonAfterASavedMagazineFitsTheTemplateToThePhotos() throws Exception {
		// A save is completed first, then the magazine button's flow is run to see how it fits the
		// template to a new set of photos.
		activity.findViewById(R.id.mag_btn_save).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		com.obrora.activity.ObroRaActivity main = Robolectric.buildActivity(com.obrora.activity.ObroRaActivity.class).setup().get();
		// The extras of the intent the magazine button starts are copied into a new compose intent
		// that carries four photo URIs.
		main.findViewById(R.id.item_obrora).performClick();
		ArrayList<String> uris = new ArrayList<String>();
		for (int color : new int[] {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW})
			uris.add(photo(color + ".jpg", color));
		MagComposeActivity magazine = Robolectric.buildActivity(MagComposeActivity.class,
				new Intent().putExtras(shadowOf(main).getNextStartedActivity()).putStringArrayListExtra("SelectedImageUriStrings", uris)).setup().get();
		MagComposeFragement built = (MagComposeFragement) magazine.getSupportFragmentManager().findFragmentById(R.id.materials_contrainer);
		assertEquals(4, built.photoViews.size());
		// The template is fitted to four photos: four photo views and four masks in the compose
		// info.
		assertEquals(4, magazine.getComposeInfo().photoMaskInfoArray.size());
	}

	@Test
	public void gifDecorationPlaysItsFrames() throws Exception {
		ViewGroup layer = (ViewGroup) activity.findViewById(R.id.gif_layer);
		com.obrora.activity.view.TDecorateGifView gif = (com.obrora.activity.view.TDecorateGifView) layer.getChildAt(0);
		// Waits until the decoder has read both frames, which happens outside the test's own
		// thread.
		waitFor(() -> gif.gifDecoder.getFrameCount() == 2);
		// Stopping the play loop and sleeping 300 ms lets any frame step in progress finish, so
		// the current and next frames are read without the loop moving them.
		gif.isRun = false;
		Thread.sleep(300);
		Bitmap a = gif.gifDecoder.getCurrentFrame();
		Bitmap b = gif.gifDecoder.next();
		// Pixel (1,1) is in the bottom row, which the second frame leaves transparent, so both
		// frames read red there. Pixel (1,0) in the top row is red in one frame and blue in the
		// other, in whichever order the loop stopped.
		assertEquals(Color.RED, a.getPixel(1, 1));
		assertEquals(Color.RED, b.getPixel(1, 1));
		assertEquals(new java.util.HashSet<Integer>(java.util.Arrays.asList(Color.RED, Color.BLUE)),
				new java.util.HashSet<Integer>(java.util.Arrays.asList(a.getPixel(1, 0), b.getPixel(1, 0))));
	}

	@Test
	public void typedTextWithAFontReplacesTheTemplateTextAndIsRemembered() {
		// Clicking the title opens the text input panel.
		title().performClick();
		assertEquals(View.VISIBLE, fragment.textInputView.getVisibility());
		ListView fonts = (ListView) fragment.textInputView.findViewById(R.id.font_listview);
		FontInfo altitude = FontManager.getInstance().findFont("Altitude");
		int index = FontManager.getInstance().getFontList().indexOf(altitude);
		// The font list rows follow FontManager's list order, so a font's index in that list is
		// its row.
		fonts.performItemClick(null, index, index);
		assertEquals(altitude, fragment.selectedFontInfo);

		fragment.textInputView.mEditText.setText("My Magazine");
		// OK applies the text and font to the title, hides the panel and stores the text under the
		// title's tag.
		fragment.textInputView.findViewById(R.id.btn_ok_frame).performClick();

		assertEquals("My Magazine", title().getText().toString());
		assertEquals(View.GONE, fragment.textInputView.getVisibility());
		assertEquals("My Magazine", PreferenceUtils.getString(activity, "MagUserInput_5"));
	}

	@Test
	public void onlineFontIsPreviewedDownloadedAndUsed() throws Exception {
		// An online font not yet on the device. Picking it shows a preview dialog, and the
		// dialog's download button fetches the file from the local font server.
		FontInfo font = new FontInfo();
		font.online = true;
		font.fileName = "SentyCreamPuff.otf";
		font.title = "Senty";
		font.url = "http://files.example/fonts/SentyCreamPuff.otf.zip.asp";
		java.util.List<FontInfo> list = FontManager.getInstance().getFontList();
		list.add(font);
		localserver.FontServer.install();
		LocalServer.start();
		try {
			title().performClick();
			ListView fonts = (ListView) fragment.textInputView.findViewById(R.id.font_listview);
			android.graphics.Typeface before = fragment.textInputView.mEditText.getTypeface();
			// Row list.size()-1 is the font just appended. The preview dialog is posted, so the
			// looper is idled before its name is read.
			fonts.performItemClick(null, list.size() - 1, 0);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Font: Senty", fragment.preDialog.fontNameText.getText().toString());
			fragment.preDialog.downloadButton.performClick();
			// The edit text's typeface changes only once the download is done and the font
			// applied.
			waitFor(() -> fragment.textInputView.mEditText.getTypeface() != before);
			// Once the font is applied, the preview dialog reference is cleared.
			assertEquals(null, fragment.preDialog);
			assertEquals(font, fragment.selectedFontInfo);
			assertTrue(FontManager.getInstance().isFontAvailable(font));
		} finally {
			// The font is taken out of the shared FontManager list again so later tests see the
			// usual fonts.
			list.remove(font);
			LocalServer.stop();
		}
	}

	@Test
	public void leavingEditedWorkAsksFirst() {
		title().performClick();
		FontInfo altitude = FontManager.getInstance().findFont("Altitude");
		// Setting a font and pressing OK counts as an edit, even with the text unchanged.
		fragment.selectedFontInfo = altitude;
		fragment.textInputView.findViewById(R.id.btn_ok_frame).performClick();
		activity.findViewById(R.id.mag_btn_back).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Back on edited work shows a SimpleDialogFragment tagged "discard"; clicking its
		// downloadButton finishes the screen.
		SimpleDialogFragment dialog = (SimpleDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("discard");
		dialog.downloadButton.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void editedWorkStillAsksFirstAfterTheScreenTurns() {
		title().performClick();
		fragment.textInputView.mEditText.setText("My Magazine");
		fragment.textInputView.findViewById(R.id.btn_ok_frame).performClick();
		// recreate() rebuilds the activity, so the reference is refreshed; the edited state must
		// survive for back to still ask.
		controller.recreate();
		activity = controller.get();
		activity.findViewById(R.id.mag_btn_back).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("discard"));
		assertTrue(!activity.isFinishing());
	}

	@Test
	public void bubbleIsAddedFlippedAndDeleted() {
		// txt_type1 opens the bubble list. Picking slot 2 of row 0 adds a bubble after the title
		// and shows its action bar.
		activity.findViewById(R.id.txt_type1).performClick();
		assertEquals(View.VISIBLE, fragment.bubbleListView.getVisibility());
		pick(fragment.bubbleListView.listView, 0, 2);
		BubbleTextRender bubble = (BubbleTextRender) fragment._decorateInfosLayer.getChildAt(1);
		assertEquals(View.VISIBLE, fragment.bubbleActionView.getVisibility());

		// btn1 of the action bar opens text input for the bubble.
		fragment.bubbleActionView.btn1.performClick();
		fragment.textInputView.mEditText.setText("Hi!");
		fragment.textInputView.findViewById(R.id.btn_ok_frame).performClick();
		assertEquals("Hi!", bubble.getText());

		bubble.performClick();
		// btn7 deletes the bubble, leaving only the title in the layer.
		fragment.bubbleActionView.btn7.performClick();
		assertEquals(1, fragment._decorateInfosLayer.getChildCount());
	}

	@Test
	public void stickerStyleCanBeChanged() {
		activity.findViewById(R.id.txt_type2).performClick();
		// txt_type2 opens the sticker list, and slot 1 of row 0 adds a sticker.
		pick(fragment.stickerListView.listView, 0, 1);
		BubbleTextRender sticker = (BubbleTextRender) fragment._decorateInfosLayer.getChildAt(1);
		assertTrue(sticker.isSticker());
		// btn5 reopens the sticker list for the selected sticker. Picking slot 3 then changes that
		// sticker's style in place rather than adding another, so the layer still holds two
		// children.
		fragment.bubbleActionView.btn5.performClick();
		pick(fragment.stickerListView.listView, 0, 3);
		assertEquals(R.drawable.sticker_text_3, sticker.getBubbleItem().imageRes);
		assertEquals(2, fragment._decorateInfosLayer.getChildCount());
	}

	@Test
	public void onlineMaskGrainIsDownloadedThenMasksThePhotos() throws Exception {
		MaskGrainServer.install();
		LocalServer.start();
		try {
			// txt_type4 opens the mask grain list. Slot 2 of row 1 is an online grain that is
			// downloaded before it is applied.
			activity.findViewById(R.id.txt_type4).performClick();
			pick(fragment.maskGrainListView.listView, 1, 2);
			waitFor(() -> fragment.photoViews.get(0).getMask() != null);
			// Applying the grain also closes the list.
			assertEquals(View.GONE, fragment.maskGrainListView.getVisibility());
		} finally {
			LocalServer.stop();
		}
	}

	/** Two online grains picked before the first has arrived are each downloaded into their own picture. */
	@Test
	public void twoOnlineMaskGrainsPickedInTurnAreBothDownloaded() throws Exception {
		MaskGrainServer.install();
		LocalServer.start();
		try {
			activity.findViewById(R.id.txt_type4).performClick();
			// Two slots of row 2, "rad_6" and "rad_7", are picked back to back, so the second is
			// picked while the first may still be downloading.
			pick(fragment.maskGrainListView.listView, 2, 1);
			pick(fragment.maskGrainListView.listView, 2, 2);
			final MaskGrainModel first = TMaskGrainManager.instance().getModelByrid("rad_6");
			final MaskGrainModel second = TMaskGrainManager.instance().getModelByrid("rad_7");
			waitFor(() -> first.isDownloaded && second.isDownloaded);
			// Each model's downloaded file must load as a mask of its own.
			assertNotNull(fragment.loadMask(first));
			assertNotNull(fragment.loadMask(second));
		} finally {
			LocalServer.stop();
		}
	}

	/** Saves the compose and reads the picture handed to the share screen. */
	private Bitmap save() throws Exception {
		activity.findViewById(R.id.mag_btn_save).performClick();
		// The save runs in the background, and the share screen being started marks it done. peek
		// leaves the intent in place for the next line to take.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(PhotoShareActivity.class.getName(), started.getComponent().getClassName());
		// The saved file's path is taken from the share URI extra.
		return BitmapFactory.decodeFile(Uri.parse(started.getStringExtra("PhotoShareActivity_ToShareImageUri")).getPath());
	}

	/** The view drawn as on screen. */
	private static Bitmap drawn(View view) {
		// Draws the view at its laid-out size into a new ARGB bitmap, giving the pixels as they
		// appear on screen.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new android.graphics.Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void saveWritesTheComposedPictureAndOpensTheShareScreen() throws Exception {
		int width = fragment.composeContainer.getWidth();
		Bitmap picture = save();
		assertNotNull(picture);
		// The saved picture keeps the page's on-screen width.
		assertEquals(width, picture.getWidth());
		// A quarter of the way down the middle column lies in the top frame, which shows the red
		// photo. The loose bounds allow for JPEG loss.
		int top = picture.getPixel(width / 2, picture.getHeight() / 4);
		assertTrue(Color.red(top) > 200 && Color.blue(top) < 60);
	}

	/** A grain with clear corners: the top photo's corner shows the white page, its middle the photo. */
	@Test
	public void maskGrainShapesThePhotosOnThePageAndInTheSavedPicture() throws Exception {
		activity.findViewById(R.id.txt_type4).performClick();
		// Slot 2 of row 0 is applied with no server started, so that grain needs no download.
		pick(fragment.maskGrainListView.listView, 0, 2);
		int width = fragment.composeContainer.getWidth(), height = fragment.composeContainer.getHeight();
		// The same checks run on the page as drawn and on the saved file, so both must apply the
		// mask alike.
		for (Bitmap page : new Bitmap[] {drawn(fragment.composeContainer), save()}) {
			// Pixel (2,2) sits near the top-left corner, where the grain is clear, so the white
			// page shows through.
			assertTrue(Color.red(page.getPixel(2, 2)) > 240 && Color.blue(page.getPixel(2, 2)) > 240);
			assertTrue(Color.red(page.getPixel(width / 2, height / 4)) > 200 && Color.blue(page.getPixel(width / 2, height / 4)) < 60);
		}
	}

	/** Template 304 as the library serves it: over the top photo a green picture and a 2-frame gif whose lower half stays red. */
	@Test
	public void downloadedTemplateShowsItsGifAndPicture() throws Exception {
		// A new AppManager makes the library load its templates from the local magazine server.
		unnamed.AppManager.releaseInstance();
		MagazineServer.install();
		LocalServer.start();
		try {
			NewMagLibraryActivity library = Robolectric.buildActivity(NewMagLibraryActivity.class).setup().get();
			android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) library.findViewById(R.id.pager);
			// The library is ready once its first tab is titled "Fashion".
			waitFor(() -> pager.getAdapter() != null && "Fashion".equals(pager.getAdapter().getPageTitle(0)));
			ListView list = (ListView) ((android.support.v4.app.Fragment) NewMagLibraryActivity.getCurrentFragment(library)).getView();
			int position = 0;
			// Scans the current tab for template 304; clicking that row loads the template and
			// starts the next screen.
			while (((TPhotoComposeInfo) list.getAdapter().getItem(position)).resId != 304) {
				position++;
			}
			list.performItemClick(null, position, position);
			waitFor(() -> shadowOf(library).peekNextStartedActivity() != null);
			ArrayList<String> uris = new ArrayList<String>();
			uris.add(photo("grey1.jpg", Color.GRAY));
			uris.add(photo("grey2.jpg", Color.GRAY));
			// The started intent's extras are reused with MagComposeActivity as the target, and
			// two grey photos are added.
			Intent picked = new Intent(shadowOf(library).getNextStartedActivity()).setClass(library, MagComposeActivity.class)
					.putStringArrayListExtra("SelectedImageUriStrings", uris);
			MagComposeActivity magazine = Robolectric.buildActivity(MagComposeActivity.class, picked).setup().get();
			View page = magazine.findViewById(R.id.compose_container);
			// Template units are 320 wide, and scale maps them to pixels: 240 becomes 480 on a
			// 640-pixel page.
			float scale = page.getWidth() / 320f;
			// The gif sits at (240,120) in template units; waiting for red gives the download and
			// the first frame time to appear.
			waitFor(() -> drawn(page).getPixel((int) (240 * scale), (int) (120 * scale)) == Color.RED);
			// At (80,100) the template's picture covers the grey photo with rgb(46,158,46).
			assertEquals(Color.rgb(46, 158, 46), drawn(page).getPixel((int) (80 * scale), (int) (100 * scale)));
		} finally {
			LocalServer.stop();
		}
	}

	@Test
	public void saveIntoAFolderThatCantBeMadeShowsTheFailure() throws Exception {
		File blocker = new File(activity.getCacheDir(), "file");
		// A plain file named "file" makes any folder under it impossible to create.
		blocker.createNewFile();
		unnamed.BitmapFileSaver.setSavePath(new File(blocker, "InstaMag").getPath());
		activity.findViewById(R.id.mag_btn_save).performClick();
		waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
		assertEquals(activity.getString(R.string.photo_share_save_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// The failure shows photo_share_save_fail and starts no share screen.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
