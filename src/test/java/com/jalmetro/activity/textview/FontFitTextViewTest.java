/*
 * Checks that the label shrinks its font for longer text. Two labels are measured into the same
 * exact 300 by 60 box, one holding a short word and one a long address. The long one must end with
 * the smaller text size, and its text must measure under the 300-pixel width.
 */
package com.jalmetro.activity.textview;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A label picks the font size at which its text fits its box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontFitTextViewTest {
	static FontFitTextView fitted(String text) {
		FontFitTextView view = new FontFitTextView(RuntimeEnvironment.getApplication());
		view.setText(text);
		// EXACTLY specs fix the box at 300 by 60, and the test reads the size right after measure
		// with no layout pass, so fitting must have happened by then.
		view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
		return view;
	}

	@Test
	public void longerTextGetsASmallerFontThatStillFits() {
		String address = "Rue Vieille du Temple, Le Marais, Paris";
		FontFitTextView city = fitted("Paris");
		FontFitTextView street = fitted(address);
		assertTrue(street.getTextSize() < city.getTextSize());
		assertTrue(street.getPaint().measureText(address) < 300);
	}
}
