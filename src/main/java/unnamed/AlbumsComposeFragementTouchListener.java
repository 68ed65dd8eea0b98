/*
 * Touch listener that calls the fragment's handleBackgroundTouch for each touch event, including
 * every move, and consumes it by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeFragement;

public class AlbumsComposeFragementTouchListener implements View.OnTouchListener {
	final AlbumsComposeFragement fragment;

    public AlbumsComposeFragementTouchListener(AlbumsComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        fragment.handleBackgroundTouch();
        return true;
    }
}
