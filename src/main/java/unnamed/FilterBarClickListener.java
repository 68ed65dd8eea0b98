/*
 * On click, asks the fragment to show its filter bar for the currently selected image view, and
 * does nothing when no image view is selected.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

public class FilterBarClickListener implements View.OnClickListener {

	final JalmeTroFragement fragment;
	public FilterBarClickListener(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		if(JalmeTroFragement.getSelectedImageView(fragment) != null)
			JalmeTroFragement.showFilterBarFor(fragment, JalmeTroFragement.getSelectedImageView(fragment));
	}

}
