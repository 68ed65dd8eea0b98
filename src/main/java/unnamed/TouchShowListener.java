/*
 * On any touch, hides the tile list panel through the fragment's hidePanel if its container is
 * visible. It returns true on every touch, so the event is consumed even when nothing is hidden.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

public class TouchShowListener implements View.OnTouchListener {
	
	final JalmeTroFragement fragment;
	public TouchShowListener(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if(JalmeTroFragement.getTileListContainer(fragment).getVisibility() == View.VISIBLE)JalmeTroFragement.hidePanel(fragment, JalmeTroFragement.getTileListLayout(fragment),
				JalmeTroFragement.getTileListContainer(fragment));
		return true;
	}
}
