/*
 * Forwards each click to the fragment's static showTitleEditorFor helper, passing along the
 * clicked view; no checks are made here.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

public class TitleEditorClickListener implements View.OnClickListener {

	final JalmeTroFragement fragment;
	public TitleEditorClickListener(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		JalmeTroFragement.showTitleEditorFor(fragment, v);
	}

}
