package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrora.activity.compose.MagComposeFragement;

/**
 * Handles touch events for the bubble background.
 */
public class BubbleTouchListener implements View.OnTouchListener {

    final MagComposeFragement fragment;

    public BubbleTouchListener(MagComposeFragement fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs for every action in a gesture, so hiddenBubbleActionView may be called several times
     * per touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hide bubble actions view and consume the event
        fragment.hiddenBubbleActionView();
        return true;
    }
}
