package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * The back button of the compose screen: asks whether to leave the unsaved collage first.
 */
public class ExitClickListener implements View.OnClickListener {
	final JalmeTroFragement fragment;

	public ExitClickListener(JalmeTroFragement fragement) {
		this.fragment = fragement;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(fragment.getActivity())
				.setMessage(R.string.collage_exit_confirm)
				.setPositiveButton(R.string.collage_exit_yes, new ExitConfirmListener(fragment, v))
				.setNegativeButton(R.string.collage_exit_no, null)
				.show();
	}
}
