/*
 * A two-button AlertDialog whose colors are kept in fields and applied in onStart, once the
 * message and button views have been built. The constructor only sets the texts and listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

/**
 * A message with two buttons, the message and each button in its own colour.
 */
public class AppAlertDialog extends AlertDialog {
	private final int titleColor;
	private final int positiveColor;
	private final int negativeColor;

	AppAlertDialog(Context context, CharSequence message, int titleColor, CharSequence positiveText,
			DialogInterface.OnClickListener positiveListener, int positiveColor, CharSequence negativeText,
			DialogInterface.OnClickListener negativeListener, int negativeColor) {
		super(context);
		this.titleColor = titleColor;
		this.positiveColor = positiveColor;
		this.negativeColor = negativeColor;
		setMessage(message);
		setButton(BUTTON_POSITIVE, positiveText, positiveListener);
		setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The message view is looked up by its platform id and skipped if the layout has none.
		TextView message = (TextView) findViewById(android.R.id.message);
		if (message != null) {
			message.setTextColor(titleColor);
		}
		getButton(BUTTON_POSITIVE).setTextColor(positiveColor);
		getButton(BUTTON_NEGATIVE).setTextColor(negativeColor);
	}
}
