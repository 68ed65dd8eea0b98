/*
 * Advances the star loop when the hand's slide-in ends, then starts the slide-out; the end of a
 * slide-out does nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class HandAnimationListener implements Animation.AnimationListener {
    final FiveStarAlertDialog dialog;
    final boolean slideIn;
    final View view;

    HandAnimationListener(FiveStarAlertDialog dialog, boolean in, View view) {
        this.dialog = dialog;
        slideIn = in;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The step runs first, so star one lights while the hand slides out; both calls return
        // early once showing is false.
        if (slideIn) {
            dialog.starStep++;
            dialog.animateStep(view);

            dialog.animateHand(false, view);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
