/*
 * Forwards each click, with the clicked view, to the fragment's toggleTilePanel; this class holds
 * nothing but the fragment reference.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

public class TilePanelClickListener implements View.OnClickListener {

	final JalmeTroFragement fragment;
	
	public TilePanelClickListener(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleTilePanel(v);
	}

}
