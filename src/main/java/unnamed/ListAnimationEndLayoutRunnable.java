/*
 * Posted when the list animation ends; docks the listener's layout in the bottom half of the
 * screen at full width, reading the size from the display metrics.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.jalmetro.activity.compose.JalmeTroFragement;

class ListAnimationEndLayoutRunnable implements Runnable {

	final ListAnimationStartListener listener;

	ListAnimationEndLayoutRunnable(ListAnimationStartListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		Log.v(JalmeTroFragement.getLogTag(listener.fragment), JalmeTroFragement.getLogTag(listener.fragment) + " on showListAnimation end");
		DisplayMetrics display = listener.fragment.getResources().getDisplayMetrics();
		float height = display.heightPixels;
		FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) listener.layout.getLayoutParams();
		// The int cast binds before the division, so a height of 1921 pixels gives a top margin
		// and a height of 960.
		layout.topMargin = (int) height/2;
		layout.leftMargin = 0;
		layout.width = (int) display.widthPixels;
		layout.height = (int) height/2;

		listener.layout.setLayoutParams(layout);
	}
}
