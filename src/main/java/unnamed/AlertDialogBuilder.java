package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The settings screen's confirmation dialogs.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
	public AlertDialogBuilder(Context context) {
		super(context);
	}
}
