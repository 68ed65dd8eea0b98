package unnamed;

import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

/**
 * Steps the gap between the collage cells to the next size.
 */
public class BorderClickListener implements View.OnClickListener {
	final JalmeTroFragement fragment;

	public BorderClickListener(JalmeTroFragement fragement) {
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		fragment.cycleGridOffset(v);
	}
}
