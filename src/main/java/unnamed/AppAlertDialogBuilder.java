/*
 * Collects the message, colors, button texts and listeners in fields, with each setter returning
 * the builder for chaining. create passes them all to a new AppAlertDialog, so setters may be
 * called in any order. Anything never set reaches the dialog as null, or as black for colors.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds an AppAlertDialog.
 */
public class AppAlertDialogBuilder {
	private final Context context;
	private CharSequence message;
	/**
	 * 0xff000000 is opaque black: alpha ff and zero red, green and blue.
	 */
	private int titleColor = 0xff000000;
	private CharSequence positiveText;
	private CharSequence negativeText;
	private DialogInterface.OnClickListener positiveListener;
	private DialogInterface.OnClickListener negativeListener;
	private int positiveColor = 0xff000000;
	private int negativeColor = 0xff000000;

	public AppAlertDialogBuilder(Context context) {
		this.context = context;
	}

	public AppAlertDialogBuilder setPositiveColor(int color) {
		positiveColor = color;
		return this;
	}

	public AppAlertDialogBuilder setNegativeColor(int color) {
		negativeColor = color;
		return this;
	}

	public AppAlertDialogBuilder setMessage(int resId) {
		// The string is resolved immediately through the builder's context.
		message = context.getString(resId);
		return this;
	}

	public AppAlertDialogBuilder setTitleColor(int color) {
		titleColor = color;
		return this;
	}

	/** An empty text gives the button its usual label. */
	public AppAlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		// A null text throws on length() here, before any dialog exists. The empty-text fallback
		// is the platform OK string.
		positiveText = text.length() > 0 ? text : context.getString(android.R.string.ok);
		positiveListener = listener;
		return this;
	}

	public AppAlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		// Same rule, falling back to the platform Cancel string.
		negativeText = text.length() > 0 ? text : context.getString(android.R.string.cancel);
		negativeListener = listener;
		return this;
	}

	public AppAlertDialog create() {
		return new AppAlertDialog(context, message, titleColor, positiveText, positiveListener, positiveColor,
				negativeText, negativeListener, negativeColor);
	}
}
