/*
 * Runs the screen where the picked photos are placed into the masks of one album page and the
 * page's text is edited. onCreateView gives every control its own listener object built around
 * this fragment. It hands the host activity's page picture and compose info to the compose view.
 * It also starts one thread per picked photo URI; each thread decodes its photo through loadPhoto
 * and posts it to a single shared handler. The text bar opened by handleTextClick is closed by
 * handleTouchAction, and confirm renders the page and passes it to a background runnable. The
 * fragment must be attached first, because view setup, photo loading and the keyboard helpers all
 * read hostActivity.
 */
package com.obrora.ablum.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obrora.activity.view.TMaskScrollImageView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AlbumsComposeFragementConfirmClickListener;
import unnamed.AlbumsComposeFragementDecorateTextDoneListener;
import unnamed.AlbumsComposeFragementEmptyTouchListener;
import unnamed.AlbumsComposeFragementHideViewTouchListener;
import unnamed.AlbumsComposeFragementIdleTouchListener;
import unnamed.AlbumsComposeFragementNoopTouchListener;
import unnamed.AlbumsComposeFragementTextClickListener;
import unnamed.AlbumsComposeFragementResetClickListener;
import unnamed.AlbumsComposeFragementTouchActionListener;
import unnamed.AlbumsComposeFragementTouchListener;
import unnamed.AlbumCenterImageUpdateHandler;
import unnamed.DecorateBitmapRunnable;
import unnamed.PhotoLoadRunnable;

/**
 * The page of AlbumsComposeActivity: the page with the picked photos in its masks, its text to
 * change, and the buttons to compose it, edit the text and put the photos back in the middle.
 */
public class AlbumsComposeFragement extends Fragment {
	/** Texts the user typed, by decoration kind, offered again for the same kind. */
	private static final Map<Integer, String> userInputs = new HashMap<Integer, String>();
	/**
	 * Set in onAttach, and read by onCreateView, loadPhoto and hideKeyboard, so those only work
	 * while the fragment is attached.
	 */
	public AlbumsComposeActivity hostActivity;
	public Bitmap composedBitmap;
	private TMaskScrollImageView composeView;
	private EditText decorateTextEdit;
	private View textEditContainer, touchHiddenView;
	/**
	 * Cleared when confirm starts composing; the listener objects read it through isActionEnabled.
	 */
	private boolean actionEnabled = true;

	// Accessors used by the listener classes.
	public static boolean isActionEnabled(AlbumsComposeFragement fragment) {
		return fragment.actionEnabled;
	}

	/**
	 * Like the accessors around it, this lets the listener objects, which hold only a fragment
	 * reference, reach a private field.
	 */
	public static TMaskScrollImageView getComposeView(AlbumsComposeFragement fragment) {
		return fragment.composeView;
	}

	public static EditText getDecorateTextEdit(AlbumsComposeFragement fragment) {
		return fragment.decorateTextEdit;
	}

	public static View getTextEditContainer(AlbumsComposeFragement fragment) {
		return fragment.textEditContainer;
	}

	public static View getTouchHiddenView(AlbumsComposeFragement fragment) {
		return fragment.touchHiddenView;
	}

	/** Composes the page off the UI thread; further actions wait until it is done. */
	public static void handleConfirmClick(AlbumsComposeFragement fragment) {
		// Cleared before the dialog and thread start, so a listener that checks isActionEnabled
		// sees composing as under way at once.
		fragment.actionEnabled = false;
		fragment.hostActivity.showProcessingDialog();
		// renderPage runs here on the calling thread; only the runnable's own work runs on the new
		// thread.
		new Thread(new DecorateBitmapRunnable(fragment, fragment.composeView.renderPage())).start();
	}

	/** Opens the text bar on the page's text (kind 5, the title). */
	public static void handleTextClick(AlbumsComposeFragement fragment) {
		String text = fragment.composeView.getCurSelectedDecorateText();
		// The view's selected text wins, and text saved earlier for kind 5 is offered only when
		// the view has none. userInputs is static, so saved text carries over to later instances
		// of this fragment in the same process.
		if (userInputs.containsKey(5) && text == null) {
			text = userInputs.get(5);
		}
		fragment.decorateTextEdit.setText(text);
		// The tag keeps the kind with the edit field, so whatever handles the edit can tell which
		// text it is.
		fragment.decorateTextEdit.setTag(5);
		fragment.textEditContainer.setVisibility(View.VISIBLE);
		// Focus is requested only after the bar is made visible, because a view that is not shown
		// can't take focus.
		fragment.decorateTextEdit.requestFocus();
	}

	public static void handleResetClick(AlbumsComposeFragement fragment) {
		fragment.composeView.resetImage();
	}

	/** A touch outside the text bar closes it. */
	public static void handleTouchAction(AlbumsComposeFragement fragment) {
		fragment.hideKeyboard(fragment.decorateTextEdit);
		// The keyboard is hidden before the bar goes away; INVISIBLE keeps the bar's space in the
		// layout.
		fragment.textEditContainer.setVisibility(View.INVISIBLE);
	}

	public static void updateDecorateText(AlbumsComposeFragement fragment, String text, int kind) {
		// Stored per kind in the shared static map, replacing any earlier text for the same kind.
		userInputs.put(kind, text);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException if the host is not an AlbumsComposeActivity.
		hostActivity = (AlbumsComposeActivity) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_albums_compose, container, false);
		root.setOnTouchListener(new AlbumsComposeFragementTouchListener(this));
		composeView = (TMaskScrollImageView) root.findViewById(R.id.composeView);
		decorateTextEdit = (EditText) root.findViewById(R.id.textEditor);
		textEditContainer = root.findViewById(R.id.textEditorBar);
		textEditContainer.setOnTouchListener(new AlbumsComposeFragementNoopTouchListener(this));
		root.findViewById(R.id.textEditorMask).setOnTouchListener(new AlbumsComposeFragementTouchActionListener(this));
		root.findViewById(R.id.textModifyButton).setOnClickListener(new AlbumsComposeFragementDecorateTextDoneListener(this));
		root.findViewById(R.id.actionBarLayout).setOnTouchListener(new AlbumsComposeFragementEmptyTouchListener(this));
		root.findViewById(R.id.toolBarLayout).setOnTouchListener(new AlbumsComposeFragementIdleTouchListener(this));
		root.findViewById(R.id.btnConfirm).setOnClickListener(new AlbumsComposeFragementConfirmClickListener(this));
		root.findViewById(R.id.btnText).setOnClickListener(new AlbumsComposeFragementTextClickListener(this));
		root.findViewById(R.id.btnReset).setOnClickListener(new AlbumsComposeFragementResetClickListener(this));
		touchHiddenView = root.findViewById(R.id.photo_mask);
		touchHiddenView.setOnTouchListener(new AlbumsComposeFragementHideViewTouchListener(this));

		// Without album or compose info the view gets no page picture, but the photos below are
		// still loaded.
		if (hostActivity.getAlbumInfo() != null && hostActivity.getComposeInfo() != null) {
			// When the album has an intro, page pictures sit one ahead of the compose index:
			// compose index 2 with an intro loads page 3.
			int position = hostActivity.getComposeIndex() + (hostActivity.getAlbumInfo().hasIntro() ? 1 : 0);
			composeView.setPage(hostActivity.getAlbumInfo().loadPageBitmap(position), hostActivity.getComposeInfo());
		}
		// One handler is shared by all loader threads.
		AlbumCenterImageUpdateHandler handler = new AlbumCenterImageUpdateHandler(this, composeView);
		for (String uri : hostActivity.getPhotoUris()) {
			// One thread per URI, so the photos can reach the handler in any order.
			new Thread(new PhotoLoadRunnable(this, handler, Uri.parse(uri))).start();
		}
		return root;
	}

	/** Reads a picked photo, at most about 1280 pixels on its long side, and hands it to handler. */
	public void loadPhoto(Uri uri, AlbumCenterImageUpdateHandler handler) {
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			// The first pass has inJustDecodeBounds set, so it fills only the size into bounds. It
			// consumes the stream, which is why a second stream is opened for the real decode.
			InputStream in = hostActivity.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, bounds);
			in.close();
			// A fresh Options object, so inJustDecodeBounds is false for the real decode.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			// Integer division, with the sample size grown by one until the long side fits. A 4000
			// by 3000 photo gives 4000, 2000 and 1333, then 1000 at size 4, so inSampleSize ends
			// at 4.
			while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1280) {
				options.inSampleSize++;
			}
			in = hostActivity.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			// Sent from the loader thread: message what 0, with the bitmap as obj.
			handler.sendMessage(Message.obtain(handler, 0, bitmap));
		} catch (Exception e) {
			// A read failure is only printed and no message reaches the handler, so that photo
			// never shows.
			e.printStackTrace();
		}
	}

	/**
	 * Only hides the keyboard; the text bar stays as it is.
	 */
	public void handleBackgroundTouch() {
		hideKeyboard(decorateTextEdit);
	}

	public void hideKeyboard(View view) {
		// Needs hostActivity, so it only works while the fragment is attached.
		InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
