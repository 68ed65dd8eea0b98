/*
 * Wraps a padded icon in a frame and tints it by selection state. setImageColor stores both
 * colours and applies the one for the current state, and setSelected swaps between them. SRC_IN
 * paints the icon's opaque shape in one solid colour.
 */
package com.obrora.activity.commonview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A size-kind button of the library's filter bar: its icon, tinted with one colour when not
 * selected and another when selected.
 */
public class FilterMagItemView extends FrameLayout {
	private final ImageView imageView;
	/**
	 * Until setImageColor runs, both colours are 0.
	 */
	private int normalColor;
	private int selectedColor;

	public FilterMagItemView(Context context) {
		super(context);
		imageView = new ImageView(context);
		// 10 dp in pixels, truncated: a density of 1.5 gives 15.
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		imageView.setPadding(padding, padding, padding, padding);
		addView(imageView);
	}

	public void setResId(int resId) {
		imageView.setImageResource(resId);
	}

	public void setImageColor(int normal, int selected) {
		normalColor = normal;
		selectedColor = selected;
		imageView.setColorFilter(isSelected() ? selected : normal, PorterDuff.Mode.SRC_IN);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		imageView.setColorFilter(selected ? selectedColor : normalColor, PorterDuff.Mode.SRC_IN);
	}
}
