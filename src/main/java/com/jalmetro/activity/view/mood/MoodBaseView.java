/*
 * Base for mood templates. It holds the three panel frames and the first frame's original size
 * that subclasses fill in, plus resize bookkeeping. Each time a new frame is set, it schedules a
 * MoodResizeTask for this view.
 */
package com.jalmetro.activity.view.mood;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.widget.FrameLayout;

import com.jalmetro.activity.view.BaseView;

import unnamed.MoodResizeTask;

/**
 * Base view for template of mood
 *
 */
public class MoodBaseView extends BaseView
{
	public MoodBaseView(Context context)
	{
		super(context);
	}

	public String TAG = "MoodBaseView";
	public FrameLayout v1;
	public FrameLayout v2;
	public FrameLayout v3;
	/**
	 * Subclass constructors overwrite both of these with v1's layout width and height.
	 */
	public int oriwidth = 1;
	public int oriheight = 1;
	public boolean isResized = false;
	public String lastGridCode = "";

	@Override
	public void setFrame(RectF frame, boolean animate)
	{
		super.setFrame(frame, animate);
		// Even with a zero delay, the task is queued on the handler, so it runs after setFrame
		// returns rather than inside it.
		new Handler().postDelayed(
				new MoodResizeTask(this, frame), 0);
	}
}
