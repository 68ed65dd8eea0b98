/*
 * Layout listener that resizes a button to 59 dp wide and 33 dp tall once layout has happened.
 */
package unnamed;

import android.widget.Button;

import com.obrora.ablum.activity.AlbumsPhotoSelectorActivity;
import com.obrora.application.ObroRaApplication;

public class PhotoSelectorButtonSmallLayoutListener implements
		android.view.ViewTreeObserver.OnGlobalLayoutListener {
	final AlbumsPhotoSelectorActivity activity;
	final Button button;

	public PhotoSelectorButtonSmallLayoutListener(
			AlbumsPhotoSelectorActivity activity,
			Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onGlobalLayout() {
		// The listener removes itself at once, so the resize applies only on the first global
		// layout pass. If the button has no layout params, its size stays as it is.
		button.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		if (button != null) {
			android.view.ViewGroup.LayoutParams layoutparams = button
					.getLayoutParams();
			if (layoutparams != null) {
				layoutparams.height = AppUtils.dpToPx(ObroRaApplication.appContext, 33F);
				layoutparams.width = AppUtils.dpToPx(ObroRaApplication.appContext, 59F);
				button.setLayoutParams(layoutparams);
			}
		}
	}
}
