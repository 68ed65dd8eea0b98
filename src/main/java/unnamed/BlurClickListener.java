package unnamed;

import android.view.View;

import com.obrora.activity.InstagramPhotoEditView;

/**
 * Puts a blurred copy of the photo behind it in the Instagram square.
 */
public class BlurClickListener implements View.OnClickListener {
	final InstagramPhotoEditView editView;

	public BlurClickListener(InstagramPhotoEditView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		editView.blurClicked();
	}
}
