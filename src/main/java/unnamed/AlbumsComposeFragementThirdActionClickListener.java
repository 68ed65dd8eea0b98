package unnamed;

import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeFragement;

/**
 * Runs the third action only while isActionEnabled is true. Otherwise the click is ignored.
 */
public class AlbumsComposeFragementThirdActionClickListener implements View.OnClickListener {
	final AlbumsComposeFragement fragment;

    public AlbumsComposeFragementThirdActionClickListener(AlbumsComposeFragement albumscomposefragement) {
        fragment = albumscomposefragement;
    }

    @Override
    public void onClick(View view) {
        if (AlbumsComposeFragement.isActionEnabled(fragment))
            AlbumsComposeFragement.handleThirdActionClick(fragment);
    }
}
