/*
 * Touch listener that returns true for every event without acting on it, so touches on its view go
 * no further.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeFragement;

public class AlbumsComposeFragementIdleTouchListener implements View.OnTouchListener {
	final AlbumsComposeFragement fragment;

    public AlbumsComposeFragementIdleTouchListener(AlbumsComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
