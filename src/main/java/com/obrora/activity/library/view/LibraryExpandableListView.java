/*
 * Draws an ExpandableListIndexOverlay over an expandable list and gives it each draw, touch and
 * size change before or after the list. The overlay exists only after the first setAdapter call.
 * Until then drawing, touches and resizes go to the plain list alone.
 */
package com.obrora.activity.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import unnamed.ExpandableListIndexOverlay;

/**
 * An expandable list with a side index of its groups (ExpandableListIndexOverlay) drawn over it
 * and answering touches on it.
 */
public class LibraryExpandableListView extends ExpandableListView {
	private ExpandableListIndexOverlay indexOverlay;

	public LibraryExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// The first adapter creates the overlay from this list. Later adapters go to the existing
		// overlay instead of building a new one.
		if (indexOverlay == null) {
			indexOverlay = new ExpandableListIndexOverlay(getContext(), this);
		} else {
			indexOverlay.setAdapter(adapter);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the children so the index sits on top of the rows.
		super.dispatchDraw(canvas);
		if (indexOverlay != null) {
			indexOverlay.drawIndex(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The overlay sees each touch first. When it answers true, the list does not scroll or
		// click for that event.
		if (indexOverlay != null && indexOverlay.handleTouch(event)) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (indexOverlay != null) {
			indexOverlay.layout(w, h, oldw, oldh);
		}
	}
}
