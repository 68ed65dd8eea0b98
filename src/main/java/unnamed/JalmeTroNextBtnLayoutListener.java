/*
 * Gives the next button a fixed size of 59dp wide by 33dp high once the view tree has laid it out.
 * It does this one time only.
 */
package unnamed;

import android.widget.Button;

import com.obrora.activity.photoselector.JalmeTroPhotoSelectorActivity;
import com.obrora.application.ObroRaApplication;

/**
 * Sets the collage picker's next button to 59dp by 33dp after its first layout pass.
 */
public class JalmeTroNextBtnLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
	final JalmeTroPhotoSelectorActivity activity;
	final Button button;

	public JalmeTroNextBtnLayoutListener(JalmeTroPhotoSelectorActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onGlobalLayout() {
		// Unregisters first so this runs on the first global layout only. Without it, the layout
		// that setLayoutParams triggers would call back here again.
		button.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		android.view.ViewGroup.LayoutParams layoutparams = button.getLayoutParams();
		if (layoutparams != null) {
			layoutparams.height = AppUtils.dpToPx(ObroRaApplication.appContext, 33F);
			layoutparams.width = AppUtils.dpToPx(ObroRaApplication.appContext, 59F);
			button.setLayoutParams(layoutparams);
		}
	}
}
