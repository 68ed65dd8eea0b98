package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Receives the touches of a collage cell that is being dragged onto another cell.
 */
public interface ImageMovingListener {
	void ImageMovingTouchEvent(MotionEvent event, View v);
}
