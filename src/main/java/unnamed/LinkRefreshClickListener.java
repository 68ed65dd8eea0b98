/*
 * Triggers the link fragment's refresh handler on each click; the clicked view is not passed on.
 */
package unnamed;

import android.view.View;

import com.obrora.activity.compose.MagComposeLinkFragement;

public class LinkRefreshClickListener implements View.OnClickListener {

    final MagComposeLinkFragement fragment;

    public LinkRefreshClickListener(MagComposeLinkFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
            MagComposeLinkFragement.handleRefreshClick(fragment);
    }
}
