/*
 * Moves the star loop one step forward each time a 200 ms hold ends, so steps 1 to 5 each light
 * one more star until step 6 starts the pause.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class StarStepAnimationListener implements Animation.AnimationListener {
    final FiveStarAlertDialog dialog;
    final View view;

    StarStepAnimationListener(FiveStarAlertDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The count is raised before animateStep runs, so after step 5 it reaches 6 and the full
        // row is held instead of being cleared.
        dialog.starStep++;
        dialog.animateStep(view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
