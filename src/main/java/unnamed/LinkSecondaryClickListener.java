/*
 * Passes each click, with its view, to the link fragment's secondary click handler.
 */
package unnamed;

import android.view.View;

import com.obrora.activity.compose.MagComposeLinkFragement;

public class LinkSecondaryClickListener implements View.OnClickListener {

    final MagComposeLinkFragement fragment;

    public LinkSecondaryClickListener(MagComposeLinkFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MagComposeLinkFragement.handleSecondaryClick(fragment, view);
    }
}
