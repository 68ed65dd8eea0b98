/*
 * Forwards each click, with the clicked view, to the fragment's setRandomBack; this class keeps no
 * state beyond the fragment.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

public class RandomBackClickListener implements View.OnClickListener {

	final JalmeTroFragement fragment;
	
	public RandomBackClickListener(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		fragment.setRandomBack(v);
	}
}
