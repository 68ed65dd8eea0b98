package unnamed;

import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeActivity;

/**
 * Forwards clicks, with the clicked view, to AlbumsComposeActivity.handleSecondClick.
 */
public class AlbumsComposeActivitySecondClickListener implements View.OnClickListener {
    final AlbumsComposeActivity activity;

    public AlbumsComposeActivitySecondClickListener(AlbumsComposeActivity albumscomposeactivity) {
        activity = albumscomposeactivity;
    }

    @Override
    public void onClick(View view) {
        AlbumsComposeActivity.handleSecondClick(activity, view);
    }
}
