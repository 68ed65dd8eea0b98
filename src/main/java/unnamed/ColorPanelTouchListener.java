/*
 * While the colour list's container is visible, each touch hides it through the fragment's
 * hidePanel, which is given the list layout and that container.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

/**
 * A touch outside the colour panel slides it away; every touch is consumed.
 */
public class ColorPanelTouchListener implements View.OnTouchListener {
	final JalmeTroFragement fragment;

	public ColorPanelTouchListener(JalmeTroFragement fragement) {
		this.fragment = fragement;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (JalmeTroFragement.getColorListContainer(fragment).getVisibility() == View.VISIBLE)
			JalmeTroFragement.hidePanel(fragment, JalmeTroFragement.getColorListLayout(fragment),
					JalmeTroFragement.getColorListContainer(fragment));
		// Returning true consumes the touch even when nothing was hidden.
		return true;
	}
}
