/*
 * A TextView that can pass its touches to a GestureDetector built around a
 * DailyTextViewGestureListener. Until initGesture is called there is no detector, and touches are
 * handled as by a plain TextView. The two listener setters only store references.
 */
package com.obrora.activity.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import unnamed.DailyTextViewGestureListener;
import unnamed.TextClickListener2;
import unnamed.TextEventListener2;

public class DailyTextView extends TextView {
	private static final String TAG = "DailyTextView";
	private GestureDetector gestureDetector;
	public TextClickListener2 textClickListener;
	private TextEventListener2 textEventListener;

	public DailyTextView(Context context) {
		super(context);
	}

	public DailyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextClickListener(TextClickListener2 textClickListener) {
		this.textClickListener = textClickListener;
	}
	
	public void setOnTextEventListener(TextEventListener2 listener)
	{
		this.textEventListener = listener;
	}

	public void initGesture() {
		initGesture(getContext());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The TextView's own handling runs first, whether or not a detector exists.
		boolean handled = super.onTouchEvent(event);
		if (gestureDetector != null) {
			// The detector gets the whole gesture, so a tap on plain text reaches it.
			gestureDetector.onTouchEvent(event);
			// Returning true claims the whole gesture once a detector is set.
			return true;
		}
		return handled;
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		// Always reports that horizontal scrolling is impossible, in either direction.
		return false;
	}

	private void initGesture(Context context)
	{		
		// Each call builds a new listener and detector, replacing any earlier ones.
		DailyTextViewGestureListener gestureListener = new DailyTextViewGestureListener(this);

		gestureDetector = new GestureDetector(context, gestureListener);
	}

}
