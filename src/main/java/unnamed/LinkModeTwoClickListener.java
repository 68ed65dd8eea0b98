/*
 * Forwards a click, with the clicked view, to the link fragment's shared mode handler using mode
 * value 2; LinkModeOneClickListener passes 1.
 */
package unnamed;

import android.view.View;

import com.obrora.activity.compose.MagComposeLinkFragement;

public class LinkModeTwoClickListener implements android.view.View.OnClickListener {

    final MagComposeLinkFragement fragment;

    public LinkModeTwoClickListener(MagComposeLinkFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MagComposeLinkFragement.handleModeClick(fragment, view, 2);
    }
}
