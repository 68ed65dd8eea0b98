package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The question whether to get a recommended app that is not installed.
 */
public class AppSureDialog extends AppAlertDialog {
	AppSureDialog(Context context, CharSequence message, int titleColor, CharSequence positiveText,
			DialogInterface.OnClickListener positiveListener, CharSequence negativeText,
			DialogInterface.OnClickListener negativeListener) {
		super(context, message, titleColor, positiveText, positiveListener, 0xff000000, negativeText, negativeListener,
				0xff000000);
	}
}
