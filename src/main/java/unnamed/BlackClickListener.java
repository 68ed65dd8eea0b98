package unnamed;

import android.graphics.Color;
import android.view.View;

import com.obrora.activity.InstagramPhotoEditView;

/**
 * Puts the photo on black in the Instagram square.
 */
public class BlackClickListener implements View.OnClickListener {
	final InstagramPhotoEditView editView;

	public BlackClickListener(InstagramPhotoEditView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		editView.mColor = Color.BLACK;
		editView.bIsBlur = false;
		editView.mContainer.setBackgroundColor(Color.BLACK);
		if (editView.mBlurImageView != null) {
			editView.mBlurImageView.setVisibility(View.INVISIBLE);
		}
	}
}
