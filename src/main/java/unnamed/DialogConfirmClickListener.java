package unnamed;

import android.view.View;

import com.brinedor.global.SimpleDialogFragment;

/** Confirm button of a SimpleDialogFragment: closes it and tells its listener. */
public class DialogConfirmClickListener implements View.OnClickListener {
	final SimpleDialogFragment dialog;

	public DialogConfirmClickListener(SimpleDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissAllowingStateLoss();
		if (dialog.listener != null) {
			dialog.listener.onConfirm();
		}
	}
}
