package unnamed;

import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

/**
 * Pops the tool bar of the tapped photo cell.
 */
public class CollageViewClickListener implements View.OnClickListener {
	final JalmeTroFragement fragment;

	public CollageViewClickListener(JalmeTroFragement fragement) {
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		JalmeTroFragement.popToolBarForView(fragment, v);
	}
}
