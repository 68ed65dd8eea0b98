/*
 * Runs after the slide animation ends: it parks the list layout at full width and half height,
 * then hides the other layout.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

class SlideAnimationEndRunnable implements Runnable {

	final SlideAnimationListener listener;

	SlideAnimationEndRunnable(SlideAnimationListener listener) {
		this.listener = listener;
	}

	public void run() {
		DisplayMetrics display = listener.fragment.getResources().getDisplayMetrics();
		float height = display.heightPixels;
		float width = display.widthPixels;

		FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) listener.listLayout
				.getLayoutParams();
		// A top margin equal to the screen height puts the layout's top at the bottom edge of the
		// screen, out of view.
		layout.topMargin = (int) height;
		layout.leftMargin = 0;
		layout.width = (int) width;
		layout.height = (int) (height / 2);

		listener.listLayout.setLayoutParams(layout);
		
		listener.hiddenLayout.setVisibility(View.INVISIBLE);
		
	}

}
