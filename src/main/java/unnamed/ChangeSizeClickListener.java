package unnamed;

import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

/**
 * Switches the collage between the rectangle and the square size.
 */
public class ChangeSizeClickListener implements View.OnClickListener {
	final JalmeTroFragement fragment;

	public ChangeSizeClickListener(JalmeTroFragement fragement) {
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleSizeType(v);
	}
}
