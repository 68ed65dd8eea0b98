/*
 * Same chaining pattern as AppAlertDialogBuilder, but without button colors. create hands the
 * message, title color, texts and listeners to AppSureDialog, whose constructor fixes both button
 * colors to black. A message, text or listener that is never set reaches the dialog as null.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds an AppSureDialog.
 */
public class AppSureDialogBuilder {
	private final Context context;
	private CharSequence message;
	private int titleColor = 0xff000000;
	private CharSequence positiveText;
	private CharSequence negativeText;
	private DialogInterface.OnClickListener positiveListener;
	private DialogInterface.OnClickListener negativeListener;

	public AppSureDialogBuilder(Context context) {
		this.context = context;
	}

	public AppSureDialogBuilder setMessage(String text) {
		message = text;
		return this;
	}

	public AppSureDialogBuilder setTitleColor(int color) {
		titleColor = color;
		return this;
	}

	/** An empty text gives the button its usual label. */
	public AppSureDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		// A null text throws on length(). The empty-text fallback reads the platform OK string
		// through the builder's context.
		positiveText = text.length() > 0 ? text : context.getString(android.R.string.ok);
		positiveListener = listener;
		return this;
	}

	public AppSureDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		// Same rule, falling back to the platform Cancel string.
		negativeText = text.length() > 0 ? text : context.getString(android.R.string.cancel);
		negativeListener = listener;
		return this;
	}

	public AppSureDialog create() {
		return new AppSureDialog(context, message, titleColor, positiveText, positiveListener, negativeText,
				negativeListener);
	}
}
