/*
 * Runs the fade of a ListIndexOverlay as a state machine on delayed messages: 1 fades in, 2 passes
 * to 3, 3 fades out, and 0 or any other state posts no more frames.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Steps the fade of a ListIndexOverlay, one frame every 10 ms.
 */
class ListOverlayFadeHandler extends Handler {
    final ListIndexOverlay overlay;

    ListOverlayFadeHandler(ListIndexOverlay overlay) {
        this.overlay = overlay;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (overlay.state) {
            default:
                break;

            case 1:
                // Each frame closes 20% of the gap to 1, so from 0 it takes 11 frames to pass 0.9.
                overlay.alpha += (1.0f - overlay.alpha) * 0.2D;
                if (overlay.alpha > 0.90000000000000002D) {
                    overlay.alpha = 1.0f;
                    overlay.setState(2);
                }
                overlay.listView.invalidate();
                overlay.postDelayedFrame(10L);
                break;

            case 2:
                overlay.setState(3);
                break;

            case 3:
                overlay.alpha -= overlay.alpha * 0.2D;
                if (overlay.alpha < 0.10000000000000001D) {
                    overlay.alpha = 0.0F;
                    overlay.setState(0);
                }
                overlay.listView.invalidate();
                // Once the state is 0, this last frame reaches the default branch and stops the
                // loop.
                overlay.postDelayedFrame(10L);
                break;
        }
    }
}
