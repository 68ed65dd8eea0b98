/*
 * Keeps the compose activity for the view's lifetime and adds no checks, so every tap reaches the
 * static back handler. Any guard must live in that handler.
 */
package unnamed;

import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeActivity;

/**
 * Forwards clicks, with the clicked view, to AlbumsComposeActivity.handleBackClick.
 */
public class AlbumsComposeActivityBackClickListener implements View.OnClickListener {
    final AlbumsComposeActivity activity;

    public AlbumsComposeActivityBackClickListener(AlbumsComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlbumsComposeActivity.handleBackClick(activity, view);
    }
}
