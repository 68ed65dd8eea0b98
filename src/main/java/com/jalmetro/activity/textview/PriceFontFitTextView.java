/*
 * Shows a price with a leading dollar sign. setPriceText prepends "$", and getPriceText drops the
 * first character, whatever it is, and returns "" for empty text.
 */
package com.jalmetro.activity.textview;

import android.content.Context;
import android.util.AttributeSet;

public class PriceFontFitTextView extends FontFitTextView {

	public PriceFontFitTextView(Context context) {
		super(context);
	}

	public PriceFontFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PriceFontFitTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs);
	}

	public String getPriceText() {
		CharSequence text = super.getText();
		if (text != null && text.length() > 0) {
			text = text.subSequence(1, text.length());
		}

		String textString = text == null ? "" : text.toString();

		return textString;
	}

	public void setPriceText(String text) {
		setText("$" + text);
	}
}
