package unnamed;

import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeActivity;

/**
 * Forwards clicks, with the clicked view, to AlbumsComposeActivity.handleFirstClick.
 */
public class AlbumsComposeActivityFirstClickListener implements View.OnClickListener {
    final AlbumsComposeActivity activity;

    public AlbumsComposeActivityFirstClickListener(AlbumsComposeActivity albumscomposeactivity) {
        activity = albumscomposeactivity;
    }

    @Override
    public void onClick(View view) {
        AlbumsComposeActivity.handleFirstClick(activity, view);
    }
}
