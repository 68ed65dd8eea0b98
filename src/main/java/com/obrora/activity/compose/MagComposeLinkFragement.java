/*
 * Builds the link strip inside stripLayout from the photo URIs the LinkComposeActivity passes in.
 * onCreateView reads each photo's metadata into a LinkItem, keeps the picked order in pickedItems
 * and the shown order in items, then calls buildStrip. buildStrip removes every part and adds the
 * header, bodies and footer again, sized by the static TPhotoComposeInfo.scale. The static handle*
 * methods called by the click listeners reorder items and rebuild, or render the strip into one
 * bitmap and pass it to a handler for the preview or to LinkSaveTask on a new thread.
 */
package com.obrora.activity.compose;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.obrora.activity.link.LinkComposeActivity;
import com.obrora.activity.link.view.LinkBaseView;
import com.obrora.activity.link.view.LinkBodyDouble2;
import com.obrora.activity.link.view.LinkBodySecond7;
import com.obrora.activity.link.view.LinkBodySingle0;
import com.obrora.activity.link.view.LinkBodySingle5;
import com.obrora.activity.link.view.LinkBodySingle7;
import com.obrora.activity.link.view.LinkBodyThird7;
import com.obrora.activity.link.view.LinkFooter0;
import com.obrora.activity.link.view.LinkFooter1;
import com.obrora.activity.link.view.LinkFooter2;
import com.obrora.activity.link.view.LinkFooter3;
import com.obrora.activity.link.view.LinkFooter4;
import com.obrora.activity.link.view.LinkFooter5;
import com.obrora.activity.link.view.LinkFooter6;
import com.obrora.activity.link.view.LinkFooter7;
import com.obrora.activity.link.view.LinkHeader0;
import com.obrora.activity.link.view.LinkHeader7;
import com.obrora.activity.link.view.LinkImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AppUtils;
import unnamed.ImageMetadata;
import unnamed.LinkBitmapHandler;
import unnamed.LinkDateComparator;
import unnamed.LinkItem;
import unnamed.LinkModeOneClickListener;
import unnamed.LinkModeTwoClickListener;
import unnamed.LinkOverlayTouchListener;
import unnamed.LinkPreviewBitmapHandler;
import unnamed.LinkPrimaryClickListener;
import unnamed.LinkRefreshClickListener;
import unnamed.LinkSaveTask;
import unnamed.LinkSecondaryClickListener;
import unnamed.LinkSizeComparator;
import unnamed.LinkToggleClickListener;

/**
 * The link strip: a header, a body per photo (two photos a body for the double style) and a footer
 * stacked at the screen's width. The template's resId modulo 8 picks the style of the parts
 * (LinkHeader0/7, LinkBody*, LinkFooter0..7). Orders the photos by date (mode 1) or size (mode 2),
 * refreshes back to the picked order, previews the strip as one picture and saves it.
 */
public class MagComposeLinkFragement extends Fragment {
	/**
	 * Set in onAttach and cleared in onDetach. onCreateView uses it without a null check, so the
	 * fragment must be attached.
	 */
	public LinkComposeActivity hostActivity;
	private String TAG = "MagComposeLinkFragement";
	private TPhotoComposeInfo composeInfo;
	/**
	 * Holds the photos in the order they were chosen and is never sorted. items is the shown
	 * order, which sorting changes and refresh resets from this list.
	 */
	private ArrayList<LinkItem> pickedItems = new ArrayList<LinkItem>();
	private ArrayList<LinkItem> items = new ArrayList<LinkItem>();
	private LinearLayout stripLayout;
	private FrameLayout filterFrameLayout;
	private LinkImageView linkImageView;
	/**
	 * previewHandler receives the picture when the preview opens. bitmapHandler receives it when
	 * an open preview is redrawn after a change of order.
	 */
	private Handler previewHandler = new LinkPreviewBitmapHandler(this);
	private Handler bitmapHandler = new LinkBitmapHandler(this);
	/**
	 * The screen width in pixels. It sets the scale, the exact width of the rendered strip and the
	 * photos' sample size.
	 */
	private int stripWidth;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		hostActivity = (LinkComposeActivity) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		hostActivity = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_link_compose, container, false);
		stripLayout = (LinearLayout) root.findViewById(R.id.link_strip);
		filterFrameLayout = (FrameLayout) root.findViewById(R.id.link_filter_frame);
		linkImageView = (LinkImageView) root.findViewById(R.id.link_preview);
		filterFrameLayout.setOnTouchListener(new LinkOverlayTouchListener(this));
		root.findViewById(R.id.link_save_btn).setOnClickListener(new LinkPrimaryClickListener(this));
		root.findViewById(R.id.link_preview_save_btn).setOnClickListener(new LinkToggleClickListener(this));
		root.findViewById(R.id.link_preview_btn).setOnClickListener(new LinkSecondaryClickListener(this));
		root.findViewById(R.id.link_mode_date_btn).setOnClickListener(new LinkModeOneClickListener(this));
		root.findViewById(R.id.link_mode_size_btn).setOnClickListener(new LinkModeTwoClickListener(this));
		root.findViewById(R.id.link_refresh_btn).setOnClickListener(new LinkRefreshClickListener(this));

		// A template object is made here from the resId alone and marked as a link; rid mirrors
		// resId.
		composeInfo = new TPhotoComposeInfo();
		composeInfo.resId = hostActivity.getComposeInfoResId();
		composeInfo.rid = composeInfo.resId;
		composeInfo.isLinkInfo = true;
		pickedItems.clear();
		items.clear();
		for (String s : hostActivity.getSelectedImageUriStrings()) {
			Uri uri = Uri.parse(s);
			pickedItems.add(new LinkItem(uri, ImageMetadata.read(hostActivity, uri)));
		}
		composeInfo.imageCount = pickedItems.size();
		items.addAll(pickedItems);
		stripWidth = AppUtils.getScreenWidth(hostActivity);
		// Strip parts are laid out in a 320-wide space, so a 1080-wide screen gives scale 3.375.
		// The static is shared with other users of TPhotoComposeInfo and must be set before
		// buildStrip.
		TPhotoComposeInfo.scale = stripWidth / 320.0F;
		buildStrip();
		return root;
	}

	private void buildStrip() {
		// Every build starts from an empty strip, so rebuilding after a sort does not duplicate
		// parts.
		stripLayout.removeAllViews();
		// Example: resId 15 gives style 7. Only style 7 gets LinkHeader7; every other style gets
		// LinkHeader0.
		int style = composeInfo.resId % 8;
		addPart(style == 7 ? new LinkHeader7(hostActivity) : new LinkHeader0(hostActivity), 0);
		// Style 2 puts two photos in each body: 5 photos give bodies at indexes 0, 2 and 4, and
		// the last body fills only subImage1.
		int step = style == 2 ? 2 : 1;
		for (int i = 0; i < items.size(); i += step) {
			// i / step is the body's number. Style 7 uses it to choose its layout.
			LinkBaseView body = createBody(style, i / step);
			setPhoto(body.subImage1(), items.get(i));
			if (step == 2 && i + 1 < items.size()) {
				setPhoto(body.subImage2(), items.get(i + 1));
			}
			// The label gets the first ten characters of the photo's date with colons turned into
			// dots. A date in the form YYYY:MM:DD hh:mm:ss becomes YYYY.MM.DD. Bodies without a
			// label, and photos without a date, are skipped.
			if (body.subDateLabel() != null && items.get(i).metadata.getDateTime() != null) {
				body.subDateLabel().setText(items.get(i).metadata.getDateTime().substring(0, 10).replace(':', '.'));
			}
			// Each body gives its own top margin through subOffsetY; the header and footer get 0.
			addPart(body, (int) body.subOffsetY());
		}
		addPart(createFooter(style), 0);
	}

	private LinkBaseView createBody(int style, int index) {
		switch (style) {
		case 2:
			return new LinkBodyDouble2(hostActivity);
		case 5:
			return new LinkBodySingle5(hostActivity);
		case 7:
			// Style 7 cycles three layouts: bodies 0, 3 and 6 use LinkBodySingle7, bodies 1 and 4
			// use LinkBodySecond7, and bodies 2 and 5 use LinkBodyThird7.
			return index % 3 == 0 ? new LinkBodySingle7(hostActivity)
					: index % 3 == 1 ? new LinkBodySecond7(hostActivity) : new LinkBodyThird7(hostActivity);
		default:
			return new LinkBodySingle0(hostActivity);
		}
	}

	private LinkBaseView createFooter(int style) {
		switch (style) {
		case 1: return new LinkFooter1(hostActivity);
		case 2: return new LinkFooter2(hostActivity);
		case 3: return new LinkFooter3(hostActivity);
		case 4: return new LinkFooter4(hostActivity);
		case 5: return new LinkFooter5(hostActivity);
		case 6: return new LinkFooter6(hostActivity);
		case 7: return new LinkFooter7(hostActivity);
		default: return new LinkFooter0(hostActivity);
		}
	}

	private void addPart(LinkBaseView part, int topMargin) {
		// A part's size is its design size times the scale: a 320x100 part at scale 3.375 becomes
		// 1080x337, centred across the strip.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (part.getOriWith() * TPhotoComposeInfo.scale),
				(int) (part.getOriHeight() * TPhotoComposeInfo.scale));
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		lp.topMargin = topMargin;
		stripLayout.addView(part, lp);
	}

	/** Shows the photo, read at about the strip's width. */
	private void setPhoto(LinkImageView view, LinkItem item) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The sample size is photo width over strip width, at least 1. A 4000-wide photo on a
			// 1080 strip gives 3, which the decoder may round down to a power of two.
			options.inSampleSize = Math.max(1, item.metadata.getWidth() / stripWidth);
			InputStream in = hostActivity.getContentResolver().openInputStream(item.uri);
			view.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The whole strip drawn into one picture. */
	private Bitmap renderStrip() {
		// Measured at exactly the strip width with unlimited height, then laid out. This makes the
		// bitmap as tall as all parts together, whatever part of the strip is on screen.
		stripLayout.measure(View.MeasureSpec.makeMeasureSpec(stripWidth, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		stripLayout.layout(0, 0, stripLayout.getMeasuredWidth(), stripLayout.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(stripLayout.getMeasuredWidth(), stripLayout.getMeasuredHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// A new ARGB_8888 bitmap starts transparent, so white is painted under the parts.
		canvas.drawColor(Color.WHITE);
		stripLayout.draw(canvas);
		return bitmap;
	}

	/** After a change of order, the strip is built anew and an open preview redrawn. */
	private void rebuild() {
		buildStrip();
		// Only an open preview is redrawn; the new picture goes through bitmapHandler.
		if (filterFrameLayout.getVisibility() == View.VISIBLE) {
			bitmapHandler.obtainMessage(0, renderStrip()).sendToTarget();
		}
	}

	public static void handleModeClick(MagComposeLinkFragement fragment, View view, int mode) {
		if (mode == 1) {
			// Mode 1 sorts the shown photos by date, and any other mode sorts them by size.
			// pickedItems keeps the original order.
			Collections.sort(fragment.items, new LinkDateComparator(fragment));
		} else {
			Collections.sort(fragment.items, new LinkSizeComparator(fragment));
		}
		fragment.rebuild();
	}

	public static void handleRefreshClick(MagComposeLinkFragement fragment) {
		fragment.items.clear();
		// Restores the picked order, which the sorts never touch.
		fragment.items.addAll(fragment.pickedItems);
		fragment.rebuild();
	}

	/** Save: the strip is drawn on this thread and written by LinkSaveTask on another. */
	public static void handlePrimaryClick(MagComposeLinkFragement fragment, View view) {
		// The preview overlay is hidden and the processing dialog shown before the strip is
		// rendered.
		fragment.filterFrameLayout.setVisibility(View.INVISIBLE);
		fragment.hostActivity.showProcessingDialog();
		// renderStrip runs on the calling thread before the new thread starts.
		new Thread(new LinkSaveTask(fragment, fragment.renderStrip())).start();
	}

	/** Preview: shows the strip as one picture over the screen; a touch hides it. */
	public static void handleSecondaryClick(MagComposeLinkFragement fragment, View view) {
		fragment.filterFrameLayout.setVisibility(View.VISIBLE);
		fragment.previewHandler.obtainMessage(0, fragment.renderStrip()).sendToTarget();
	}

	/**
	 * These accessors give the handler, listener and task classes the private state they need.
	 */
	public static LinkImageView getLinkImageView(MagComposeLinkFragement fragment) {
		return fragment.linkImageView;
	}

	public static FrameLayout getFilterFrameLayout(MagComposeLinkFragement fragment) {
		return fragment.filterFrameLayout;
	}

	public static String getLogTag(MagComposeLinkFragement fragment) {
		return fragment.TAG;
	}

	public static TPhotoComposeInfo getComposeInfo(MagComposeLinkFragement fragment) {
		return fragment.composeInfo;
	}
}
