/*
 * Gives the back button a fixed 48dp square once the view tree has laid it out. The listener
 * removes itself first, so the sizing happens a single time.
 */
package unnamed;

import android.widget.Button;

import com.obrora.activity.photoselector.JalmeTroPhotoSelectorActivity;
import com.obrora.application.ObroRaApplication;

/**
 * Sets the collage picker's back button to a 48dp square after its first layout pass.
 */
public class JalmeTroBackBtnLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
	final JalmeTroPhotoSelectorActivity activity;
	final Button button;

	public JalmeTroBackBtnLayoutListener(JalmeTroPhotoSelectorActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onGlobalLayout() {
		// Removed before anything else; otherwise every later layout pass, including the one that
		// setLayoutParams requests, would resize the button again.
		button.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		android.view.ViewGroup.LayoutParams layoutparams = button.getLayoutParams();
		// A button with no layout params is left at its own size.
		if (layoutparams != null) {
			layoutparams.height = AppUtils.dpToPx(ObroRaApplication.appContext, 48F);
			layoutparams.width = AppUtils.dpToPx(ObroRaApplication.appContext, 48F);
			button.setLayoutParams(layoutparams);
		}
	}
}
