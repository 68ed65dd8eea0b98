package unnamed;

import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeFragement;

/**
 * Opens the text bar only while isActionEnabled is true. Otherwise the click is ignored.
 */
public class AlbumsComposeFragementTextClickListener implements View.OnClickListener {
	final AlbumsComposeFragement fragment;

    public AlbumsComposeFragementTextClickListener(AlbumsComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (AlbumsComposeFragement.isActionEnabled(fragment))
            AlbumsComposeFragement.handleTextClick(fragment);
    }
}
