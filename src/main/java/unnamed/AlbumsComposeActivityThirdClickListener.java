package unnamed;

import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeActivity;

/**
 * Forwards clicks, with the clicked view, to AlbumsComposeActivity.handleThirdClick.
 */
public class AlbumsComposeActivityThirdClickListener implements View.OnClickListener {
    final AlbumsComposeActivity activity;

    public AlbumsComposeActivityThirdClickListener(AlbumsComposeActivity albumscomposeactivity) {
        activity = albumscomposeactivity;
    }

    @Override
    public void onClick(View view) {
        AlbumsComposeActivity.handleThirdClick(activity, view);
    }
}
