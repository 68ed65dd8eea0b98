/*
 * Passes a tap on the cancel button straight to the edit view's back(), which leaves the editing.
 */
package unnamed;

import android.view.View;

import com.obrora.activity.InstagramPhotoEditView;

/**
 * The Instagram edit view's cancel button.
 */
public class InstagramEditCancelClickListener implements View.OnClickListener {
	final InstagramPhotoEditView editView;

	public InstagramEditCancelClickListener(InstagramPhotoEditView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		editView.back();
	}
}
