/*
 * Keeps two tint colours and reapplies the matching one to the background drawable whenever the
 * colours or the selected state change. The image drawable itself is not tinted.
 */
package com.brinedor.shareinstagram;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view tinted one colour when normal and another when selected.
 */
public class ImageView_Color extends ImageView {
	private int normalColor;
	private int selectedColor;

	public ImageView_Color(Context context) {
		super(context);
	}

	public ImageView_Color(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageColor(int normalColor, int selectedColor) {
		this.normalColor = normalColor;
		this.selectedColor = selectedColor;
		applyColor();
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		applyColor();
	}

	private void applyColor() {
		int color = isSelected() ? selectedColor : normalColor;
		if (getBackground() != null) {
			// SRC_IN keeps the background's shape through its alpha and replaces its colours with
			// the tint; a view without a background is left untinted.
			getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
		}
	}
}
