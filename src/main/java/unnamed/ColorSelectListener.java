/*
 * Records the picked colour and clears the blur flag on the edit view, so its state matches the
 * solid background painted here.
 */
package unnamed;

import android.view.View;

import com.calmedex.view.color.ColorSelectView;

import com.obrora.activity.InstagramPhotoEditView;

/**
 * Puts the photo on the picked colour in the Instagram square.
 */
public class ColorSelectListener implements ColorSelectView.OnColorSelectorListener {
	final InstagramPhotoEditView editView;

	public ColorSelectListener(InstagramPhotoEditView editView) {
		this.editView = editView;
	}

	@Override
	public void onColorSelected(int color) {
		editView.mColor = color;
		editView.bIsBlur = false;
		editView.mContainer.setBackgroundColor(color);
		// The blur view can be null; when it exists it is hidden, which lets the colour show.
		if (editView.mBlurImageView != null) {
			editView.mBlurImageView.setVisibility(View.INVISIBLE);
		}
	}
}
