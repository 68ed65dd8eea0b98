/*
 * Forwards each click to the fragment's static deleteSelectedImageFor helper along with the
 * clicked view; no checks are made here.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

public class DeleteImageClickListener implements View.OnClickListener {
	
	final JalmeTroFragement fragment;
	public DeleteImageClickListener(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		JalmeTroFragement.deleteSelectedImageFor(fragment, v);
	}

}
