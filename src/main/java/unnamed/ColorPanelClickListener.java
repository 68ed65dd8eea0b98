/*
 * Forwards each click, with the clicked view, to the fragment's toggleColorPanel, so the fragment
 * decides what toggling does.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

public class ColorPanelClickListener implements View.OnClickListener {

	final JalmeTroFragement fragment;
	
	public ColorPanelClickListener(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleColorPanel(v);
	}

}
