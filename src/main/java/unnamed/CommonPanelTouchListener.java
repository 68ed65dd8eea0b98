/*
 * While the common list's container is visible, each touch hides it through the fragment's
 * hidePanel, which is given the list layout and that container.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

/**
 * A touch outside the place list slides it away; every touch is consumed.
 */
public class CommonPanelTouchListener implements View.OnTouchListener {
	final JalmeTroFragement fragment;

	public CommonPanelTouchListener(JalmeTroFragement fragement) {
		this.fragment = fragement;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (JalmeTroFragement.getCommonListContainer(fragment).getVisibility() == View.VISIBLE)
			JalmeTroFragement.hidePanel(fragment, JalmeTroFragement.getCommonListLayout(fragment),
					JalmeTroFragement.getCommonListContainer(fragment));
		// Returning true consumes the touch even when the list was already hidden.
		return true;
	}
}
