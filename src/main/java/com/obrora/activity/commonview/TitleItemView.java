/*
 * Keeps a normal and a selected text colour and icon, and re-applies the pair matching isSelected
 * whenever any of them or the selection changes.
 */
package com.obrora.activity.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab button: an icon above a label, with its own icon and text colour for the selected state.
 */
public class TitleItemView extends TextView {
	private int textColor;
	private int textSelectedColor;
	private int resId;
	private int selectedResId;

	public TitleItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	/**
	 * Overrides TextView's own setter: the colour is only stored here and is applied through super
	 * in refresh.
	 */
	public void setTextColor(int color) {
		textColor = color;
		refresh();
	}

	public void setTextSelectedColor(int color) {
		textSelectedColor = color;
		refresh();
	}

	public void setResId(int id) {
		resId = id;
		refresh();
	}

	public void setSelectedResId(int id) {
		selectedResId = id;
		refresh();
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		refresh();
	}

	private void refresh() {
		super.setTextColor(isSelected() ? textSelectedColor : textColor);
		int id = isSelected() ? selectedResId : resId;
		// An id of 0 leaves the icon as it is, so when no selected icon is set the normal one
		// stays on selection. The icon is placed on top of the text.
		if (id != 0)
			setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
	}
}
