/*
 * Holder for a page's header and footer frame layouts, both null until a caller assigns them.
 */
package unnamed;

import android.widget.FrameLayout;

public class PageHeaderFooterFrames {
    public FrameLayout headerFrame;
    public FrameLayout footerFrame;

    private PageHeaderFooterFrames() {
    }

    public PageHeaderFooterFrames(PageLayoutsMarker marker) {
        this();
    }
}
