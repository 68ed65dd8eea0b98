/*
 * Holder for left, right, top and bottom frame layouts; each stays null until a caller assigns it.
 */
package unnamed;

import android.widget.FrameLayout;

public class PageFourFrames {
    public FrameLayout leftFrame;
    public FrameLayout rightFrame;
    public FrameLayout topFrame;
    public FrameLayout bottomFrame;

    private PageFourFrames() {
    }

    public PageFourFrames(PageFooterMarker marker) {
        this();
    }
}
