package com.jalmetro.activity.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import unnamed.DailyGestureListener;
import unnamed.TextClickListener;
import unnamed.TextEventListener;

/**
 * gestureDetector stays null until initGesture() is called; after that a tap goes to the text
 * click listener.
 */
public class DailyTextView extends TextView {
	private static final String TAG = "DailyTextView";

	//TextClickListener
	public TextClickListener textClickListener;
	
	private TextEventListener textEventListener;
	
	private GestureDetector gestureDetector;

	public void setTextClickListener(TextClickListener l)	{
		textClickListener = l;
	}
	public void setOnTextEventListener(TextEventListener l) {
		textEventListener = l;
	}

	public DailyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DailyTextView(Context context) {
		super(context);
	}

	public void initGesture()
	{
		initGesture(getContext());
	}
	
	private void initGesture(Context c)
	{
		DailyGestureListener listener = new DailyGestureListener(this);
		gestureDetector = new GestureDetector(c, listener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = super.onTouchEvent(event);
		if (gestureDetector != null) {
			// The detector gets the whole gesture, so a tap on plain text reaches it.
			gestureDetector.onTouchEvent(event);
			return true;
		}
		return handled;
	}
	/**
	 * Always reports that it cannot scroll horizontally, regardless of text width.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		return false;
		
	}
	
}
