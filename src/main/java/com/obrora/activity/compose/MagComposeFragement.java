/*
 * Builds the magazine compose screen from the template and photos of the MagComposeActivity it is
 * attached to. onCreateView wires the list, toolbar and text input views to this fragment as their
 * delegate, then layoutCompose sizes the container to the template and fills it with photo views,
 * pictures, gif decorations and texts. Taps and toolbar clicks call back here, and each panel is
 * opened only after hideAllPanels, so one panel shows at a time. The photo views in photoViews
 * share the filter and mask state, and saveCompose draws the container into a bitmap that a
 * PhotoSaveTask thread writes.
 */
package com.obrora.activity.compose;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brinedor.global.FontPreViewDialog;
import com.brinedor.global.TMultiTextInputView;
import com.calmedex.ResourceOnlineLibrary.EOnlineResType;
import com.calmedex.ResourceOnlineLibrary.FileManager;
import com.calmedex.ResourceOnlineLibrary.compose.TDecorateInfo;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoMaskInfo;
import com.calmedex.model.res.EResType;
import com.obrora.activity.view.TDecorateGifView;
import com.obrora.activity.view.TDecorateGifViewLayout;
import com.obrora.activity.view.TDecorateInfosLayer;
import com.valberex.lib.BUBBLE_ACTION;
import com.valberex.lib.BUBBLE_TAG;
import com.valberex.lib.BUBBLE_TYPE;
import com.valberex.lib.CARTOON_ACTION;
import com.valberex.lib.MASKGRAIN_TYPE;
import com.valberex.lib.view.MaskGrainImageView;
import com.valberex.lib.view.TBubbleActionView;
import com.valberex.lib.view.TBubbleListView;
import com.valberex.lib.view.TCartoonActionView;
import com.valberex.lib.view.TMaskGrainListView;
import com.valberex.lib.view.TStickerListView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AlphaSeekBarListener;
import unnamed.AppUtils;
import unnamed.BubbleActionDelegate;
import unnamed.BubbleActionSwitchMap2;
import unnamed.BubbleCallback;
import unnamed.BubbleItem;
import unnamed.BubbleTextRender;
import unnamed.BubbleTouchListener;
import unnamed.CartoonActionDelegate;
import unnamed.ComposeTextInputCallback;
import unnamed.DecorateItemClickListener;
import unnamed.DecorateLayoutInfo;
import unnamed.FilterHideTouchListener;
import unnamed.FontInfo;
import unnamed.FontPreViewListener;
import unnamed.FontPreviewCallback;
import unnamed.FontSelectionHandler;
import unnamed.ListImageWorker;
import unnamed.MaskGrainCallback;
import unnamed.MaskGrainModel;
import unnamed.PhotoSaveTask;
import unnamed.PreferenceUtils;
import unnamed.TextInputTouchListener;

/**
 * The magazine compose: puts the chosen photos into the frames of the chosen template and its
 * texts over them, lets the user edit the texts and their fonts, add bubbles and text stickers,
 * draw the photos through a mask grain or fade their colours, and saves the result.
 */
public class MagComposeFragement extends Fragment implements BubbleCallback, BubbleActionDelegate,
		CartoonActionDelegate, MaskGrainCallback {
	public String TAG = "MagComposeFragement";
	/** Preference key prefix of the remembered input of a text kind (5, 9, 10). */
	static final String USER_INPUT_KEY = "MagUserInput_";

	/**
	 * Set in onAttach and cleared in onDetach. onCreateView and startTextEdit check it for null
	 * before use.
	 */
	public MagComposeActivity mActivity;
	/**
	 * Holds the template's pictures and texts and the user's bubbles, and knows which of them is
	 * selected. startTextEdit and showBubbleActionView set the selection; resetComposeLayout and
	 * saveCompose clear it.
	 */
	public TDecorateInfosLayer _decorateInfosLayer;
	public TMultiTextInputView textInputView;
	public FrameLayout mfilterFrameLayout;
	public FontInfo selectedFontInfo;
	/** Kind of the text being edited, or null. */
	public Integer editTag;
	public FontPreViewDialog preDialog;
	public FontPreViewListener callBack = new FontPreviewCallback(this);

	/**
	 * Taken from the activity in onCreateView and may be null. In that case layoutCompose uses a
	 * 1.5 ratio, stacked frames and no decorations.
	 */
	TPhotoComposeInfo composeInfo;
	FrameLayout composeContainer;
	/**
	 * Holds one view per frame, in frame order. changeFilterAlpha and MaskGrainItemViewClicked
	 * apply to each of them. onDestroyView empties the list so that a rebuilt view does not keep
	 * old entries.
	 */
	final List<MaskGrainImageView> photoViews = new ArrayList<MaskGrainImageView>();
	/**
	 * A touch overlay shown together with the text input. hideSoftKeyborad hides both.
	 */
	View textInputTouchView;
	View bubbleTouchView;
	TBubbleActionView bubbleActionView;
	TBubbleListView bubbleListView;
	TStickerListView stickerListView;
	TMaskGrainListView maskGrainListView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if any other activity hosts this fragment.
		mActivity = (MagComposeActivity) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mActivity = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.mag_compose_fragment, container, false);
		composeContainer = (FrameLayout) v.findViewById(R.id.compose_container);
		_decorateInfosLayer = (TDecorateInfosLayer) v.findViewById(R.id.decorate_layer);

		mfilterFrameLayout = (FrameLayout) v.findViewById(R.id.filter_frame);
		v.findViewById(R.id.filter_hide_area).setOnTouchListener(new FilterHideTouchListener(this));
		((SeekBar) v.findViewById(R.id.filter_alpha_seekbar)).setOnSeekBarChangeListener(new AlphaSeekBarListener(this));

		// One image worker is shared by the bubble, sticker and mask-grain lists for their
		// thumbnails.
		ListImageWorker worker = new ListImageWorker(getActivity());
		bubbleListView = (TBubbleListView) v.findViewById(R.id.bubble_list_view);
		bubbleListView.setImageWorker(worker);
		bubbleListView.setDelegate(this);
		stickerListView = (TStickerListView) v.findViewById(R.id.sticker_list_view);
		stickerListView.setImageWorker(worker);
		stickerListView.setDelegate(this);
		maskGrainListView = (TMaskGrainListView) v.findViewById(R.id.maskgrain_list_view);
		maskGrainListView.setImageWorker(worker);
		maskGrainListView.setDelegate(this);
		((TCartoonActionView) v.findViewById(R.id.cartoon_action_view)).setActionDelegate(this);

		bubbleActionView = (TBubbleActionView) v.findViewById(R.id.bubble_action_view);
		bubbleActionView.setActionDelegate(this);
		bubbleTouchView = v.findViewById(R.id.bubble_touch_view);
		bubbleTouchView.setOnTouchListener(new BubbleTouchListener(this));

		textInputView = (TMultiTextInputView) v.findViewById(R.id.text_input_view);
		textInputView.setTMultiTextInputLisener(new ComposeTextInputCallback(this));
		textInputView.setOnFontNameLisener(new FontSelectionHandler(this));
		textInputTouchView = v.findViewById(R.id.text_input_touch_view);
		textInputTouchView.setOnTouchListener(new TextInputTouchListener(this));

		// The compose needs the activity's template and bitmaps. Without an attached activity the
		// container stays empty.
		if (mActivity != null) {
			composeInfo = mActivity.getComposeInfo();
			layoutCompose(mActivity.getBitmaps());
		}
		return v;
	}

	/** Stops the gif decorations' draw threads. */
	@Override
	public void onDestroyView() {
		// The gif layer lives inside the compose container. Each child is cast to
		// TDecorateGifView, so the layer may hold nothing else.
		ViewGroup gifs = (ViewGroup) composeContainer.findViewById(R.id.gif_layer);
		for (int i = 0; i < gifs.getChildCount(); i++) {
			((TDecorateGifView) gifs.getChildAt(i)).isRun = false;
		}
		// Cleared here because layoutCompose appends to the list on the next onCreateView.
		photoViews.clear();
		super.onDestroyView();
	}

	/** Sizes the compose to the template, fills its frames with the photos and adds its gifs, pictures and texts. */
	void layoutCompose(List<Bitmap> bitmaps) {
		int maxW = getResources().getDisplayMetrics().widthPixels;
		// The compose may use the full screen width and the screen height less 120 dp.
		int maxH = getResources().getDisplayMetrics().heightPixels - AppUtils.dpToPx(getActivity(), 120);
		float ratio = composeInfo == null ? 1.5f : composeInfo.height / (float) composeInfo.width;
		// Width is fitted first, and height only if the result is too tall. Example: a 1080-wide
		// screen with maxH 1600 and ratio 1.5 gives h 1620, which exceeds maxH, so h becomes 1600
		// and w becomes 1066.
		int w = maxW;
		int h = (int) (w * ratio);
		if (h > maxH) {
			h = maxH;
			w = (int) (h / ratio);
		}
		composeContainer.setLayoutParams(new FrameLayout.LayoutParams(w, h, android.view.Gravity.CENTER));
		// Template coordinates use a 320-wide space, and this static scale turns them into pixels
		// (w 1080 gives 3.375). It must be set before the getScaledRect calls below, and it is
		// shared with every other user of TPhotoComposeInfo.
		TPhotoComposeInfo.scale = w / 320f;

		List<RectF> frames = new ArrayList<RectF>();
		if (composeInfo != null && composeInfo.photoMaskInfoArray != null) {
			for (TPhotoMaskInfo mask : composeInfo.photoMaskInfoArray) {
				frames.add(TPhotoComposeInfo.getScaledRect(mask.frameRect));
			}
		}
		int count = bitmaps == null ? 0 : bitmaps.size();
		boolean noFrames = frames.isEmpty();
		// Without mask frames the photos are stacked as equal full-width bands: 3 photos in h 1500
		// give bands 0–500, 500–1000 and 1000–1500.
		for (int i = 0; noFrames && i < count; i++) {
			frames.add(new RectF(0, h * i / (float) count, w, h * (i + 1) / (float) count));
		}
		// Adds one view per frame. With more frames than photos, i % count repeats the photos.
		// Photos beyond the number of frames are not shown. With no photos nothing is added.
		for (int i = 0; i < frames.size() && count > 0; i++) {
			RectF frame = frames.get(i);
			MaskGrainImageView photo = new MaskGrainImageView(getActivity());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) frame.width(), (int) frame.height());
			params.leftMargin = (int) frame.left;
			params.topMargin = (int) frame.top;
			photo.setImageBitmap(bitmaps.get(i % count));
			// Adding at index i places the photos before the children already in the container,
			// such as the gif layer, so they draw beneath them, in frame order.
			composeContainer.addView(photo, i, params);
			photoViews.add(photo);
		}

		// Gifs are only collected here and handed to the gif layer in one call at the end.
		List<DecorateLayoutInfo> gifs = new ArrayList<DecorateLayoutInfo>();
		if (composeInfo != null && composeInfo.decorateInfoArray != null) {
			for (TDecorateInfo decorate : composeInfo.decorateInfoArray) {
				// The icon decides the kind of decoration: a .gif icon goes to the gif layer, any
				// other icon becomes a stretched picture, and an entry with only text becomes an
				// editable text. Entries with neither an icon nor text are skipped.
				if (decorate.icon != null && decorate.icon.endsWith(".gif")) {
					DecorateLayoutInfo gif = new DecorateLayoutInfo();
					gif.gifPath = decorate.folderName + "/" + decorate.icon;
					gif.frameRect = decorate.frameRect;
					gifs.add(gif);
				} else if (decorate.icon != null) {
					ImageView picture = new ImageView(getActivity());
					picture.setScaleType(ImageView.ScaleType.FIT_XY);
					// decodeFile returns null for a file it can't read, which leaves the picture
					// empty.
					picture.setImageBitmap(BitmapFactory.decodeFile(decorate.folderName + "/" + decorate.icon));
					RectF frame = TPhotoComposeInfo.getScaledRect(decorate.frameRect);
					_decorateInfosLayer.addDecorate(picture, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
				} else if (decorate.text != null) {
					// A text the user typed before under the same tag replaces the template's
					// text. recordUserInputInfo writes this key.
					String remembered = PreferenceUtils.getString(getActivity(), USER_INPUT_KEY + decorate.tag);
					TextView text = _decorateInfosLayer.addDecorateText(remembered != null ? remembered : decorate.text,
							TPhotoComposeInfo.getScaledRect(decorate.frameRect), decorate.tag);
					text.setOnClickListener(new DecorateItemClickListener(this));
				}
			}
		}
		((TDecorateGifViewLayout) composeContainer.findViewById(R.id.gif_layer)).configByInfos(gifs);
	}

	/** A tap on a text of the compose edits it; a tap on a bubble shows its toolbar. */
	public void onDecorateClicked(View decorate) {
		// BubbleTextRender is checked first; any other clicked view is edited as a text.
		if (decorate instanceof BubbleTextRender) {
			showBubbleActionView((BubbleTextRender) decorate);
		} else {
			startTextEdit(decorate);
		}
	}

	/** Opens the text input for a text or bubble of the compose, with its current text. */
	public void startTextEdit(View decorate) {
		// The list panels close first, so the text input is the only panel open.
		hideAllPanels();
		_decorateInfosLayer.setCurSelectedDecorate(decorate);
		// Texts from layoutCompose carry their Integer kind as the view tag. Bubbles and views
		// without an Integer tag give null.
		editTag = decorate.getTag() instanceof Integer ? (Integer) decorate.getTag() : null;
		textInputTouchView.setVisibility(View.VISIBLE);
		textInputView.setVisibility(View.VISIBLE);
		textInputView.setTextEditEnable(true);
		textInputView.setDisplayText(_decorateInfosLayer.getCurSelectedDecorateText());
		textInputView.setFontListSelected(_decorateInfosLayer.getCurSelectedDecorateFontInfo());
		textInputView.changeEditStateTo(TMultiTextInputView.EDITSTATE.TextEdit);
		if (mActivity != null) {
			mActivity.setTitleBarVisible(false);
		}
	}

	/** Remembers the user's text for a kind of text, so later templates show it in that place. */
	public void recordUserInputInfo(String text, int tag) {
		// Tag 5, for example, is stored under MagUserInput_5, the key that layoutCompose reads
		// back.
		PreferenceUtils.saveString(getActivity(), PreferenceUtils.PREFS_NAME, USER_INPUT_KEY + tag, text);
	}

	public void hideSoftKeyborad() {
		textInputView.hideSoftKeyborad();
		textInputView.setVisibility(View.GONE);
		textInputTouchView.setVisibility(View.GONE);
	}

	/** After a cancelled edit: nothing stays selected. */
	public void resetComposeLayout() {
		_decorateInfosLayer.setCurSelectedDecorate(null);
		editTag = null;
	}

	/** Fades the photos' colours: 0 keeps them, 1 makes them grey. */
	public void changeFilterAlpha(float alpha) {
		ColorMatrix matrix = new ColorMatrix();
		// Saturation is 1 - alpha: alpha 0.25 gives 0.75, and alpha 1 gives 0, which is grey. Each
		// photo gets a new filter built from the same matrix.
		matrix.setSaturation(1 - alpha);
		for (MaskGrainImageView photo : photoViews) {
			photo.setColorFilter(new ColorMatrixColorFilter(matrix));
		}
	}

	public void showBubbleActionView(BubbleTextRender render) {
		hideAllPanels();
		_decorateInfosLayer.setCurSelectedDecorate(render);
		bubbleActionView.setRender(render);
		bubbleActionView.setBackgroundIsSticker(render.isSticker());
		// The toolbar and its touch overlay are shown together, and hiddenBubbleActionView hides
		// both.
		bubbleActionView.setVisibility(View.VISIBLE);
		bubbleTouchView.setVisibility(View.VISIBLE);
	}

	public void hiddenBubbleActionView() {
		bubbleActionView.setVisibility(View.GONE);
		bubbleTouchView.setVisibility(View.GONE);
	}

	void hideAllPanels() {
		bubbleListView.setVisibility(View.GONE);
		stickerListView.setVisibility(View.GONE);
		maskGrainListView.setVisibility(View.GONE);
		// The filter frame is made INVISIBLE rather than GONE, so it keeps its place in the
		// layout.
		mfilterFrameLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public void cartoonActionViewClicked(CARTOON_ACTION action) {
		// Every toolbar action first closes all panels and the bubble toolbar.
		hideAllPanels();
		hiddenBubbleActionView();
		if (action == CARTOON_ACTION.CARTOON_ACTION_BUBBLE) {
			// ADD with no render means a pick from the list creates a new bubble in
			// bubbleItemViewClicked.
			bubbleListView.setBubbleTAG(BUBBLE_TAG.BUBBLE_TAG_ADD);
			bubbleListView.setBubbleTextRender(null);
			bubbleListView.reloadDataByBubbleType(BUBBLE_TYPE.BUBBLE_FULL);
			bubbleListView.setVisibility(View.VISIBLE);
		} else if (action == CARTOON_ACTION.CARTOON_ACTION_STICKER) {
			stickerListView.setBubbleTAG(BUBBLE_TAG.BUBBLE_TAG_ADD);
			stickerListView.setBubbleTextRender(null);
			stickerListView.reloadDataByBubbleType(BUBBLE_TYPE.BUBBLE_STICKER_TEXT);
			stickerListView.setVisibility(View.VISIBLE);
		} else if (action == CARTOON_ACTION.CARTOON_ACTION_FILTER) {
			mfilterFrameLayout.setVisibility(View.VISIBLE);
		} else if (action == CARTOON_ACTION.CARTOON_ACTION_GRAIN) {
			// The grain list always opens on the radial kind.
			maskGrainListView.reloadDataByType(MASKGRAIN_TYPE.MASKGRAIN_RADIAL);
			maskGrainListView.setVisibility(View.VISIBLE);
		}
	}

	/** A bubble picked in a list: a new bubble in the middle of the compose, or a new style. */
	@Override
	public void bubbleItemViewClicked(BubbleTextRender render, BubbleItem item, BUBBLE_TAG tag) {
		hideAllPanels();
		// EDIT with a render restyles that bubble in place and keeps the toolbar closed. Every
		// other case adds a new bubble.
		if (tag == BUBBLE_TAG.BUBBLE_TAG_EDIT && render != null) {
			render.setBubbleItem(item);
			return;
		}
		BubbleTextRender bubble = new BubbleTextRender(getActivity(), item);
		bubble.setOnClickListener(new DecorateItemClickListener(this));
		int w = composeContainer.getLayoutParams().width;
		int h = composeContainer.getLayoutParams().height;
		// The bubble is a square two fifths of the compose width, centred: w 1000 and h 1500 give
		// size 400 at left 300, top 550.
		int size = w * 2 / 5;
		_decorateInfosLayer.addDecorate(bubble, (w - size) / 2, (h - size) / 2, size, size);
		showBubbleActionView(bubble);
	}

	@Override
	public void bubbleActionViewClicked(BUBBLE_ACTION action) {
		BubbleTextRender render = bubbleActionView.getRender();
		// Does nothing unless the toolbar has a bubble to act on.
		if (action == null || render == null) {
			return;
		}
		// The action's ordinal is looked up in BubbleActionSwitchMap2, so the case numbers are
		// that table's values. Case 1 edits the bubble's text, 3 and 4 flip it, 5 reopens its list
		// in edit mode, and 7 removes it. Any other value does nothing.
		switch (BubbleActionSwitchMap2.$SwitchMap$com$cartoon$lib$BUBBLE_ACTION[action.ordinal()]) {
		case 1:
			hiddenBubbleActionView();
			startTextEdit(render);
			break;
		case 3:
			render.flipHorizontal();
			break;
		case 4:
			render.flipVertical();
			break;
		case 5:
			hiddenBubbleActionView();
			// Stickers are restyled from the sticker list and bubbles from the bubble list. Each
			// list is set to EDIT with this render so that the pick changes it.
			if (render.isSticker()) {
				stickerListView.setBubbleTAG(BUBBLE_TAG.BUBBLE_TAG_EDIT);
				stickerListView.setBubbleTextRender(render);
				stickerListView.reloadDataByBubbleType(BUBBLE_TYPE.BUBBLE_STICKER_TEXT);
				stickerListView.setVisibility(View.VISIBLE);
			} else {
				bubbleListView.setBubbleTAG(BUBBLE_TAG.BUBBLE_TAG_EDIT);
				bubbleListView.setBubbleTextRender(render);
				bubbleListView.reloadDataByBubbleType(BUBBLE_TYPE.BUBBLE_FULL);
				bubbleListView.setVisibility(View.VISIBLE);
			}
			break;
		case 7:
			hiddenBubbleActionView();
			_decorateInfosLayer.removeView(render);
			break;
		default:
			break;
		}
	}

	/** Draws every photo through the picked mask grain; the first radial one removes the mask. */
	@Override
	public void MaskGrainItemViewClicked(MaskGrainModel model) {
		maskGrainListView.setVisibility(View.GONE);
		for (MaskGrainImageView photo : photoViews) {
			photo.setMask(loadMask(model));
			// invalidate redraws each photo with its new mask right away.
			photo.invalidate();
		}
	}

	/** A new bitmap of the model's mask each call (each photo recycles its own); null for none. */
	Bitmap loadMask(MaskGrainModel model) {
		// A null or empty path means no mask, and null removes the mask from the photos.
		if (model.imagePath == null || model.imagePath.length() == 0) {
			return null;
		}
		if (model.resType == EResType.NETWORK) {
			// Network masks are looked up by file name only: the path a/b/m1.png gives m1.png.
			String fileName = model.imagePath.substring(model.imagePath.lastIndexOf("/") + 1);
			return FileManager.getInstance().getOnlineBitmapRes(EOnlineResType.MAG_COMIC_MASKGRAIN, fileName);
		}
		try {
			// Any other path is an asset. An asset that is missing or unreadable gives null, the
			// same as no mask.
			InputStream in = getActivity().getAssets().open(model.imagePath);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/** Draws the compose into a bitmap and saves it on a worker thread, then opens the share screen. */
	public void saveCompose() {
		hideAllPanels();
		hiddenBubbleActionView();
		// The selection is cleared before drawing, so the picture is taken with nothing selected.
		_decorateInfosLayer.setCurSelectedDecorate(null);
		// Uses the container's laid-out size, so this must run after layout. createBitmap throws
		// on a width or height of 0.
		Bitmap bitmap = Bitmap.createBitmap(composeContainer.getWidth(), composeContainer.getHeight(), Bitmap.Config.ARGB_8888);
		composeContainer.draw(new Canvas(bitmap));
		// The drawing is done on the calling thread; only the writing runs on the new thread.
		new Thread(new PhotoSaveTask(this, bitmap, composeInfo)).start();
	}
}
