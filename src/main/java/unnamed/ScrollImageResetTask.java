/*
 * Runnable that restores the scroll image view's stored frame layout parameters, then calls its
 * center view's zoomTo with 1 and 2.
 */
package unnamed;

import com.jalmetro.activity.view.TCollageScrollImageView;

public class ScrollImageResetTask implements Runnable {
	final TCollageScrollImageView view;

	public ScrollImageResetTask(TCollageScrollImageView view) {
		this.view = view;
	}

	public void run() {
		view.setLayoutParams(view.lpFrameLayout);
		view.centerView.zoomTo(1, 2);
	}
}
