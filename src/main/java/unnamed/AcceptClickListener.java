package unnamed;

import android.view.View;

import com.obrora.activity.InstagramPhotoEditView;

/**
 * The Instagram edit view's done button: builds the square image.
 */
public class AcceptClickListener implements View.OnClickListener {
	final InstagramPhotoEditView editView;

	public AcceptClickListener(InstagramPhotoEditView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		editView.savePhoto();
	}
}
