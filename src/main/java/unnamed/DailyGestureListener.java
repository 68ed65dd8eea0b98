package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalmetro.activity.textview.DailyTextView;

/**
 * Gestures of a DailyTextView: a single tap is passed to its text click listener.
 */
public class DailyGestureListener extends GestureDetector.SimpleOnGestureListener {
	final DailyTextView view;

	public DailyGestureListener(DailyTextView view) {
		this.view = view;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (view.textClickListener != null) {
			view.textClickListener.onTextClick(view);
		}
		return true;
	}
}
