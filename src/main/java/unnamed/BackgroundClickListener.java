/*
 * Forwards each click to the fragment's toggleBackground and passes the clicked view along; the
 * listener keeps no state besides its fragment.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

/**
 * Switches the compose background between light and dark.
 */
public class BackgroundClickListener implements View.OnClickListener {
	final JalmeTroFragement fragment;

	public BackgroundClickListener(JalmeTroFragement fragement) {
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleBackground(v);
	}
}
