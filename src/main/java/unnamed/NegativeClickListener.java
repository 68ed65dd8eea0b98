/*
 * Passes a cancel-button tap to the caller's cancelListener with which set to 1, then stops the
 * star animation.
 */
package unnamed;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final FiveStarAlertDialog dialog;
    final StyledDialog styledDialog;

    NegativeClickListener(FiveStarAlertDialog fiveStarAlertDialog, StyledDialog dlg) {
        dialog = fiveStarAlertDialog;
        styledDialog = dlg;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored and the loop keeps running; nothing here
        // dismisses the dialog.
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onClick(styledDialog, 1);
            dialog.reset();
        }
    }
}
