/*
 * Layout listener that resizes a button to 48 dp square after layout.
 */
package unnamed;

import android.widget.Button;

import com.obrora.ablum.activity.AlbumsPhotoSelectorActivity;
import com.obrora.application.ObroRaApplication;

public class PhotoSelectorButtonLargeLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
	final AlbumsPhotoSelectorActivity activity;
    final Button button;

    public PhotoSelectorButtonLargeLayoutListener(AlbumsPhotoSelectorActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself before anything else, so the resize runs only once, on the
        // first global layout. Width and height are each set to 48 dp converted to pixels by
        // AppUtils.dpToPx.
        button.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (button != null) {
            android.view.ViewGroup.LayoutParams layoutparams = button.getLayoutParams();
            if (layoutparams != null) {
                layoutparams.height = AppUtils.dpToPx(ObroRaApplication.appContext, 48F);
                layoutparams.width = AppUtils.dpToPx(ObroRaApplication.appContext, 48F);
                button.setLayoutParams(layoutparams);
            }
        }
    }
}
