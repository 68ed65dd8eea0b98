package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;

/**
 * The confirming answer of the leave question: closes the compose screen.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
	final JalmeTroFragement fragment;
	final View view;

	public ExitConfirmListener(JalmeTroFragement fragement, View view) {
		this.fragment = fragement;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JalmeTroFragement.onBackClickedFor(fragment, view);
	}
}
