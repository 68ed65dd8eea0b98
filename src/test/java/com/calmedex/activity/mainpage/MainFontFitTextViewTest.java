/*
 * Checks that the fit-to-width text view shrinks long text below the largest font size given by
 * its maxFontSize attribute.
 */
package com.calmedex.activity.mainpage;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

@RunWith(RobolectricTestRunner.class)
public class MainFontFitTextViewTest {

	@Test
	public void longTextShrinksBelowTheMaxFontSizeFromItsAttribute() {
		Context context = RuntimeEnvironment.getApplication();
		// The largest allowed size comes from the attribute, 40 px here.
		AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxFontSize, "40px").build();
		MainFontFitTextView view = new MainFontFitTextView(context, attrs);
		view.setText("a title far too long for a narrow label");
		// Laid out at 120×60 both before and after an exact measure at the same size; the text is
		// too long for 120 px at 40 px.
		view.layout(0, 0, 120, 60);
		view.measure(android.view.View.MeasureSpec.makeMeasureSpec(120, android.view.View.MeasureSpec.EXACTLY),
				android.view.View.MeasureSpec.makeMeasureSpec(60, android.view.View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 120, 60);
		// The assertion message carries the size reached, for diagnosis when it fails.
		assertTrue("size " + view.getTextSize(), view.getTextSize() < 40);
	}
}
