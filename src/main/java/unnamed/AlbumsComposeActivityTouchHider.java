/*
 * Touch listener that hides the activity's touch-hidden view on any touch action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeActivity;

public class AlbumsComposeActivityTouchHider implements View.OnTouchListener {
    final AlbumsComposeActivity activity;

    public AlbumsComposeActivityTouchHider(AlbumsComposeActivity activity) {
        this.activity = activity;
    }

    /**
     * The view is hidden on down, move and up alike, and returning true consumes every event, so
     * the touched view gets no click handling of its own.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        AlbumsComposeActivity.getTouchHiddenView(activity).setVisibility(View.INVISIBLE);
        return true;
    }
}
