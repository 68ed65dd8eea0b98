/*
 * Waits for the back button's first global layout, unregisters itself, then sizes the button to
 * 48dp by 48dp, converted to pixels with the application context.
 */
package unnamed;

import android.widget.Button;

import com.obrora.activity.photoselector.LinkPhotoSelectorActivity;
import com.obrora.application.ObroRaApplication;

/**
 * Sets the link picker's back button to a 48dp square after its first layout pass.
 */
public class LinkBackBtnLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
	final LinkPhotoSelectorActivity activity;
	final Button button;

	public LinkBackBtnLayoutListener(LinkPhotoSelectorActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onGlobalLayout() {
		// Removing the listener first makes this a one-shot, because the setLayoutParams call
		// below requests another layout that would otherwise call back here.
		button.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		android.view.ViewGroup.LayoutParams layoutparams = button.getLayoutParams();
		if (layoutparams != null) {
			layoutparams.height = AppUtils.dpToPx(ObroRaApplication.appContext, 48F);
			layoutparams.width = AppUtils.dpToPx(ObroRaApplication.appContext, 48F);
			button.setLayoutParams(layoutparams);
		}
	}
}
