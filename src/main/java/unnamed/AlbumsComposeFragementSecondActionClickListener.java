package unnamed;

import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeFragement;

/**
 * Runs the second action only while isActionEnabled is true. Otherwise the click is ignored.
 */
public class AlbumsComposeFragementSecondActionClickListener implements View.OnClickListener {
	final AlbumsComposeFragement fragment;

    public AlbumsComposeFragementSecondActionClickListener(AlbumsComposeFragement albumscomposefragement) {
        fragment = albumscomposefragement;
    }

    @Override
    public void onClick(View view) {
        if (AlbumsComposeFragement.isActionEnabled(fragment))
            AlbumsComposeFragement.handleSecondActionClick(fragment);
    }
}
