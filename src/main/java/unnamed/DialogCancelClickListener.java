package unnamed;

import android.view.View;

import com.brinedor.global.SimpleDialogFragment;

/** Cancel button of a SimpleDialogFragment: closes it and tells its listener. */
public class DialogCancelClickListener implements View.OnClickListener {
	final SimpleDialogFragment dialog;

	public DialogCancelClickListener(SimpleDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissAllowingStateLoss();
		if (dialog.listener != null) {
			dialog.listener.onCancel();
		}
	}
}
