package unnamed;

/** Answers of a SimpleDialogFragment. */
public interface DialogListener {
	void onConfirm();

	void onCancel();
}
