/*
 * Switches the Instagram edit view from a blurred backdrop to a plain white one.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.obrora.activity.InstagramPhotoEditView;

/**
 * Puts the photo on white in the Instagram square.
 */
public class WhiteClickListener implements View.OnClickListener {
	final InstagramPhotoEditView editView;

	public WhiteClickListener(InstagramPhotoEditView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		editView.mColor = Color.WHITE;
		// Clearing the blur flag and hiding the blur image lets the white container background
		// show; the blur view may not exist yet, hence the null check.
		editView.bIsBlur = false;
		editView.mContainer.setBackgroundColor(Color.WHITE);
		if (editView.mBlurImageView != null) {
			editView.mBlurImageView.setVisibility(View.INVISIBLE);
		}
	}
}
