/*
 * Touch listener that calls handleTouchAction for every event it receives, including down, move
 * and up, rather than once per gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeFragement;

public class AlbumsComposeFragementTouchActionListener implements View.OnTouchListener {
	final AlbumsComposeFragement fragment;

    public AlbumsComposeFragementTouchActionListener(AlbumsComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        AlbumsComposeFragement.handleTouchAction(fragment);
        // Returning true consumes the event, so the view's own click handling does not run.
        return true;
    }
}
