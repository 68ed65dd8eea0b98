/*
 * Forwards a click, with the clicked view, to the link fragment's mode handler using mode value 1.
 */
package unnamed;

import android.view.View;

import com.obrora.activity.compose.MagComposeLinkFragement;

public class LinkModeOneClickListener implements View.OnClickListener {

    final MagComposeLinkFragement fragment;

    public LinkModeOneClickListener(MagComposeLinkFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MagComposeLinkFragement.handleModeClick(fragment, view, 1);
    }
}
