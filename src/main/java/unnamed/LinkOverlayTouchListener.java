/*
 * Any touch on the attached view hides the link fragment's filter frame layout and returns true,
 * so the touch goes no further.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrora.activity.compose.MagComposeLinkFragement;

public class LinkOverlayTouchListener implements View.OnTouchListener{

	final MagComposeLinkFragement fragment;
	
	public LinkOverlayTouchListener(MagComposeLinkFragement fragment){
		this.fragment = fragment;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		MagComposeLinkFragement.getFilterFrameLayout(fragment).setVisibility(View.INVISIBLE);
        return true;
    }
}
