/*
 * Cancel listener bound to an AlbumsComposeActivity; cancelling the dialog it is attached to
 * triggers no further action.
 */
package unnamed;

import android.content.DialogInterface;

import com.obrora.ablum.activity.AlbumsComposeActivity;

public class AlbumsComposeActivityCancelListener implements DialogInterface.OnCancelListener {
    final AlbumsComposeActivity activity;

    public AlbumsComposeActivityCancelListener(AlbumsComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
