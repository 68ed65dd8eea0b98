package unnamed;

import android.view.View;

import com.jalmetro.activity.view.TCollageScrollImageView;

/**
 * Forwards each click it receives to the collage scroll image view's own performClick.
 */
public class ScrollImageClickListener implements View.OnClickListener {
	final TCollageScrollImageView view;

	public ScrollImageClickListener(TCollageScrollImageView view) {
		this.view = view;
	}

	public void onClick(View btn) {
		view.performClick();
	}
}
