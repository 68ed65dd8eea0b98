/*
 * Ends the pause after the full row of stars by setting starStep back to 0 and re-entering the
 * loop, which clears the stars and slides the hand in again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {
    final FiveStarAlertDialog dialog;
    final View view;

    ResetAnimationListener(FiveStarAlertDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Set directly rather than through show(), so showing is left alone and a reset() during
        // the pause still ends the loop.
        dialog.starStep = 0;
        dialog.animateStep(view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
