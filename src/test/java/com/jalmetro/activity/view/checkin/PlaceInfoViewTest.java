/*
 * Exercises a check-in panel from a collage cell in two ways. The first attaches the panel to a
 * parent, sets a tall 150 by 300 frame and drains the main looper, then checks which of its three
 * layouts is visible and how it is sized. The second hooks a text click listener, taps the time
 * label and checks that the listener receives that label and the panel.
 */
package com.jalmetro.activity.view.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalmetro.activity.view.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/** A check-in panel in a collage cell: its layout for the cell's shape, and a tap on a label. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaceInfoViewTest {
	final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void tallCellShowsTheTallLayoutSizedToTheFrame() {
		PlaceInfoView1 view = new PlaceInfoView1(context);
		// The panel gets a parent before setFrame so that its layout params can be read and
		// changed.
		new FrameLayout(context).addView(view);
		view.gridCode = "e";
		view.setFrame(new RectF(0, 0, 150, 300), false);
		// The checks run only after idling the main looper, so any work queued by setFrame has
		// run.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(View.INVISIBLE, view.v1.getVisibility());
		assertEquals(View.VISIBLE, view.v2.getVisibility());
		assertEquals(View.INVISIBLE, view.v3.getVisibility());
		// The tall layout takes the full 300-pixel frame height.
		assertEquals(300, view.v2.getLayoutParams().height);
		// After setFrame, lastGridCode matches the gridCode set before the call.
		assertEquals("e", view.lastGridCode);
	}

	@Test
	public void tapOnALabelAsksTheCollageToEditIt() {
		PlaceInfoView1 view = new PlaceInfoView1(context);
		final Object[] asked = new Object[2];
		view.setTextClickListener((label, panel) -> {
			asked[0] = label;
			asked[1] = panel;
		});
		TextView time = (TextView) view.findViewById(R.id.v1_title1);
		// The label's text starts with today's date in year.month.day form, followed by a slash.
		// Splitting on the slash keeps only the date, so whatever follows is not compared.
		String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
		assertEquals(today, time.getText().toString().split("/")[0]);

		time.performClick();
		assertSame(time, asked[0]);
		assertSame(view, asked[1]);
	}
}
