/*
 * On any touch, makes the fragment's action container invisible and returns true, consuming the
 * event so the touched view's own touch handling is skipped.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

public class TouchHideListener implements View.OnTouchListener {

	final JalmeTroFragement fragment;
	public TouchHideListener(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		JalmeTroFragement.getActionContainer(fragment).setVisibility(View.INVISIBLE);
		return true;
	}

}
