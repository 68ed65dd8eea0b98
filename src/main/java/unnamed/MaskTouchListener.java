package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrora.activity.library.activity.NewMagLibraryActivity;

/**
 * A touch on the dimmed area of the template library closes the size filter.
 */
public class MaskTouchListener implements View.OnTouchListener {
	final NewMagLibraryActivity activity;

	public MaskTouchListener(NewMagLibraryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.filterMenu.setVisibility(View.INVISIBLE);
		activity.filterMask.setVisibility(View.INVISIBLE);
		return true;
	}
}
