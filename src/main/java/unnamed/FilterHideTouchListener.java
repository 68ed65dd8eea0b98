/*
 * Any touch on the attached view hides the fragment's filter frame layout and consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrora.activity.compose.MagComposeFragement;

/**
 * Handles touch event to hide the filter menu.
 */
public class FilterHideTouchListener implements View.OnTouchListener {

    final MagComposeFragement fragment;

    public FilterHideTouchListener(MagComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // INVISIBLE keeps the layout's space reserved, unlike GONE.
        fragment.mfilterFrameLayout.setVisibility(View.INVISIBLE);

        return true;
    }
}
