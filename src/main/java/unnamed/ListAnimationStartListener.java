/*
 * Holds the fragment's animation lock while an animation runs. When the animation ends, it posts a
 * layout step for the given frame layout.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.jalmetro.activity.compose.JalmeTroFragement;

public class ListAnimationStartListener implements Animation.AnimationListener {

	final JalmeTroFragement fragment;
	final FrameLayout layout;
	
	public ListAnimationStartListener(JalmeTroFragement fragement,
			FrameLayout layout) {
		super();
		this.fragment = fragement;
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		int delayCount = 0;
		// The layout step is delayed 5 ms before Jelly Bean and posted with no delay after; either
		// way it runs after the lock is released below.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
			delayCount = 5;
		}else {
			delayCount = 0;
		}
		Handler handler = new Handler();
		handler.postDelayed(new ListAnimationEndLayoutRunnable(this), delayCount);
		
		JalmeTroFragement.setAnimationLocked(fragment, false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		JalmeTroFragement.setAnimationLocked(fragment, true);
	}
}
