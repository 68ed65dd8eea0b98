package unnamed;

import android.view.View;

import com.obrora.activity.InstagramPhotoEditView;

/**
 * Switches the Instagram edit view between fitting the photo and filling the square.
 */
public class ToggleClickListener implements View.OnClickListener {
	final InstagramPhotoEditView editView;

	public ToggleClickListener(InstagramPhotoEditView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		editView.button1Clicked();
	}
}
