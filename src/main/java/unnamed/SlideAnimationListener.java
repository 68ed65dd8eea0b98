/*
 * Holds the fragment's animation lock while a slide animation runs. At the end, it releases the
 * lock and posts SlideAnimationEndRunnable to move the list layout away and hide the second
 * layout.
 */
package unnamed;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.jalmetro.activity.compose.JalmeTroFragement;

public class SlideAnimationListener implements Animation.AnimationListener {

	final JalmeTroFragement fragment;
	final FrameLayout listLayout;
	final FrameLayout hiddenLayout;
	
	public SlideAnimationListener(JalmeTroFragement fragement,
			FrameLayout listLayout,
			FrameLayout hiddenLayout) {
		super();
		this.fragment = fragement;
		this.listLayout = listLayout;
		this.hiddenLayout = hiddenLayout;
	}

	public void onAnimationEnd(Animation animation) {
		Handler handler = new Handler();
		// Even with zero delay, the posted runnable waits its turn in the message queue, so it
		// runs after this callback and the unlock.
		handler.postDelayed(new SlideAnimationEndRunnable(this), 0);
		JalmeTroFragement.setAnimationLocked(fragment, false);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
		JalmeTroFragement.setAnimationLocked(fragment, true);
	}
}
