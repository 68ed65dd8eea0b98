package unnamed;

import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeFragement;

/**
 * Resets the photo only while isActionEnabled is true. Otherwise the click is ignored.
 */
public class AlbumsComposeFragementResetClickListener implements View.OnClickListener {
	final AlbumsComposeFragement fragment;

    public AlbumsComposeFragementResetClickListener(AlbumsComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (AlbumsComposeFragement.isActionEnabled(fragment))
            AlbumsComposeFragement.handleResetClick(fragment);
    }
}
