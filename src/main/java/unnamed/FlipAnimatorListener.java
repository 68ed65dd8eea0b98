package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obrora.ablum.AblumlibItemView;

/**
 * At the end of a style cell's flip, shows the cell's new state.
 */
public class FlipAnimatorListener extends AnimatorListenerAdapter {
	final AblumlibItemView view;

	public FlipAnimatorListener(AblumlibItemView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.refreshUIByData(view.getDataItem());
	}
}
