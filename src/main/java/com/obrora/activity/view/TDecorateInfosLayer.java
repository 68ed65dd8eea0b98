/*
 * Holds decoration views as children placed by margins and tracks one selected decoration, whose
 * text, typeface and font info the edit calls read and change. Bubble renders and plain TextViews
 * are both handled, checked in that order. Font info is stored per view in a map.
 */
package com.obrora.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import unnamed.BubbleTextRender;
import unnamed.FontInfo;

/**
 * The layer of a magazine compose that holds its texts, bubbles and stickers, and which of them
 * is selected for editing.
 */
public class TDecorateInfosLayer extends FrameLayout {
	private View curSelectedDecorate;
	private final Map<View, FontInfo> fonts = new HashMap<View, FontInfo>();

	public TDecorateInfosLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Adds a text in the frame (pixels of the layer); the tag is the kind of text. */
	public TextView addDecorateText(String text, RectF frame, int tag) {
		TextView view = new TextView(getContext());
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.BLACK);
		// The text is 0.6 of the frame height, for example 30 px in a frame 50 px tall.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, frame.height() * 0.6f);
		view.setSingleLine(true);
		view.setText(text);
		view.setTag(tag);
		// Frame values are cut to whole pixels.
		addDecorate(view, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
		return view;
	}

	public void addDecorate(View view, int left, int top, int width, int height) {
		LayoutParams params = new LayoutParams(width, height);
		// The margins set the top-left corner inside the layer.
		params.leftMargin = left;
		params.topMargin = top;
		addView(view, params);
	}

	public void setCurSelectedDecorate(View decorate) {
		// The old view is unselected first, so this method leaves at most one view showing the
		// selected state. Passing null clears the selection.
		if (curSelectedDecorate != null) {
			curSelectedDecorate.setSelected(false);
		}
		curSelectedDecorate = decorate;
		if (decorate != null) {
			decorate.setSelected(true);
		}
	}

	public View getCurSelectedDecorate() {
		return curSelectedDecorate;
	}

	public String getCurSelectedDecorateText() {
		// BubbleTextRender is tested before TextView, so its own text wins. Any other view, or no
		// selection, gives an empty string.
		if (curSelectedDecorate instanceof BubbleTextRender) {
			return ((BubbleTextRender) curSelectedDecorate).getText();
		}
		return curSelectedDecorate instanceof TextView ? ((TextView) curSelectedDecorate).getText().toString() : "";
	}

	public void setCurSelectedDecorateText(String text) {
		// Other views, or no selection, are left unchanged.
		if (curSelectedDecorate instanceof BubbleTextRender) {
			((BubbleTextRender) curSelectedDecorate).setText(text);
		} else if (curSelectedDecorate instanceof TextView) {
			((TextView) curSelectedDecorate).setText(text);
		}
	}

	public void setCurSelectedDecorateTypeface(Typeface typeface) {
		if (curSelectedDecorate instanceof BubbleTextRender) {
			((BubbleTextRender) curSelectedDecorate).setTypeface(typeface);
		} else if (curSelectedDecorate instanceof TextView) {
			((TextView) curSelectedDecorate).setTypeface(typeface);
		}
	}

	/** Kept with the decoration, so a later edit marks its font in the font list. */
	public void setCurSelectedDecorateFontInfo(FontInfo fontInfo) {
		// Keyed by the view. With no selection, the info is stored under the null key.
		fonts.put(curSelectedDecorate, fontInfo);
	}

	public FontInfo getCurSelectedDecorateFontInfo() {
		// Null when no info was stored for the selected view.
		return fonts.get(curSelectedDecorate);
	}
}
