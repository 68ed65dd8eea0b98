package unnamed;

import android.view.View;

import com.brinedor.global.SimpleDialogFragment;

/** Shows the dialog's box once the background has faded in. */
public class DialogShowRunnable implements Runnable {
	final SimpleDialogFragment dialog;

	public DialogShowRunnable(SimpleDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.containerLayout.setVisibility(View.VISIBLE);
	}
}
