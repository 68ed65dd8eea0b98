/*
 * Touch listener that consumes each touch event and performs no action, so the events are not
 * passed to other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeFragement;

public class AlbumsComposeFragementNoopTouchListener implements View.OnTouchListener {
	final AlbumsComposeFragement fragment;

    public AlbumsComposeFragementNoopTouchListener(AlbumsComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
