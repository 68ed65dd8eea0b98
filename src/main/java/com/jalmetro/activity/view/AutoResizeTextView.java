package com.jalmetro.activity.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * A one-line label that shrinks its text, down to a minimum size, until it fits its parent's
 * width.
 */
public class AutoResizeTextView extends TextView {
	private float minTextSize;
	private float maxTextSize;

	public AutoResizeTextView(Context context) {
		super(context);
		maxTextSize = getTextSize();
	}

	@Override
	public void setTextSize(float size) {
		super.setTextSize(size);
		maxTextSize = getTextSize();
	}

	/** The smallest size, in sp like setTextSize. */
	public void setMinTextSize(float size) {
		minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				getResources().getDisplayMetrics());
	}

	/** Goes back to the full size; the next layout shrinks it again as needed. */
	public void resetTextSize() {
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (getParent() == null)
			return;
		int width = ((View) getParent()).getWidth() - getPaddingLeft() - getPaddingRight();
		float size = maxTextSize;
		String text = getText().toString();
		float current = getTextSize();
		getPaint().setTextSize(size);
		while (width > 0 && size > minTextSize && getPaint().measureText(text) > width) {
			size -= 1;
			getPaint().setTextSize(size);
		}
		getPaint().setTextSize(current);
		if (size != current)
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
