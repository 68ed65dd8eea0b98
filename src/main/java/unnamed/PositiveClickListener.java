/*
 * Passes an OK-button tap to okListener with which set to 0, then stops the star animation.
 */
package unnamed;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final FiveStarAlertDialog dialog;
    final StyledDialog styledDialog;

    PositiveClickListener(FiveStarAlertDialog dialog, StyledDialog dlg) {
        this.dialog = dialog;
        styledDialog = dlg;
    }

    @Override
    public void onClick(View v) {
        // With no listener, the tap does nothing, and nothing here dismisses the dialog.
        if (dialog.okListener != null) {
            dialog.okListener.onClick(styledDialog, 0);
            dialog.reset();
        }
    }
}
