/*
 * Click listener that calls handleConfirmClick only when isActionEnabled returns true for the
 * fragment; otherwise the click is ignored.
 */
package unnamed;

import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeFragement;

public class AlbumsComposeFragementConfirmClickListener implements View.OnClickListener {
	final AlbumsComposeFragement fragment;

    public AlbumsComposeFragementConfirmClickListener(AlbumsComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (AlbumsComposeFragement.isActionEnabled(fragment))
            AlbumsComposeFragement.handleConfirmClick(fragment);
    }
}
