/*
 * Cancel listener that ZipExtractTask attaches to its spinner dialog; it holds a reference to that
 * task.
 */
package unnamed;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final ZipExtractTask owner;

    DialogCancelListener(ZipExtractTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
