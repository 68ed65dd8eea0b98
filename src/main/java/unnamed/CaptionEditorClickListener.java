/*
 * Forwards each click, with the clicked view, to the fragment's static showCaptionEditorFor
 * helper.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

public class CaptionEditorClickListener implements View.OnClickListener {

	final JalmeTroFragement fragment;
	public CaptionEditorClickListener(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		JalmeTroFragement.showCaptionEditorFor(fragment, v);
	}

}
