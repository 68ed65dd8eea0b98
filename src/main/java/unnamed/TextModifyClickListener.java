/*
 * Works in three steps on views the activity exposes: copy the editor's text to the label, hide
 * the soft keyboard for the editor, then hide the text bar.
 */
package unnamed;

import android.view.View;

import com.obrora.ablum.albumpage.TAlbumPageActivity;

/**
 * The text bar's done button: the typed text becomes the album title.
 */
public class TextModifyClickListener implements View.OnClickListener {
	final TAlbumPageActivity activity;

	public TextModifyClickListener(TAlbumPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The text is copied as a String, so later edits in the editor do not change the label.
		TAlbumPageActivity.getEditLabel(activity).setText(TAlbumPageActivity.getTextEditor(activity).getText().toString());
		activity.hideSoftKeyborad(TAlbumPageActivity.getTextEditor(activity));
		TAlbumPageActivity.getTextEditorBar(activity).setVisibility(View.GONE);
	}
}
