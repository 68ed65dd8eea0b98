package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeFragement;

/**
 * Hides the touch-hidden view on any touch and consumes the event. The view is made INVISIBLE,
 * so it keeps its layout space.
 */
public class AlbumsComposeFragementHideViewTouchListener implements View.OnTouchListener {
    final AlbumsComposeFragement fragment;

    public AlbumsComposeFragementHideViewTouchListener(AlbumsComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        AlbumsComposeFragement.getTouchHiddenView(fragment).setVisibility(View.INVISIBLE);
        return true;
    }
}
