package com.calmedex.view.color;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A picker of colour swatches in two rows that fill the given width; a tap tells the listener the
 * swatch's colour.
 */
public class ColorSelectView extends LinearLayout implements View.OnClickListener {
	public interface OnColorSelectorListener {
		void onColorSelected(int color);
	}

	private static final int[] COLORS = { 0xffffffff, 0xff000000, 0xff9e9e9e, 0xfff44336, 0xffe91e63, 0xff9c27b0,
			0xff3f51b5, 0xff2196f3, 0xff00bcd4, 0xff009688, 0xff4caf50, 0xff8bc34a, 0xffffeb3b, 0xffff9800,
			0xff795548, 0xff607d8b };
	private OnColorSelectorListener listener;

	public ColorSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnColorSelectorListener(OnColorSelectorListener listener) {
		this.listener = listener;
	}

	/** Lays the swatches out in two rows, each width wide and height high. */
	public void setMaxSizeWithDoubleLine(int width, int height) {
		removeAllViews();
		int perRow = COLORS.length / 2;
		for (int row = 0; row < 2; row++) {
			LinearLayout line = new LinearLayout(getContext());
			for (int i = 0; i < perRow; i++) {
				View swatch = new View(getContext());
				int color = COLORS[row * perRow + i];
				swatch.setBackgroundColor(color);
				swatch.setTag(color);
				swatch.setOnClickListener(this);
				line.addView(swatch, new LayoutParams(width / perRow, height));
			}
			addView(line, new LayoutParams(width, height));
		}
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onColorSelected((Integer) v.getTag());
		}
	}
}
