/*
 * When a touch ends, hides the title mask, copies the album label's text into the editor, shows
 * the editor bar and raises the soft keyboard for the editor; every touch is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrora.ablum.albumpage.TAlbumPageActivity;

/**
 * The album title: a touch opens the text bar to change it.
 */
public class LabelTouchListener implements View.OnTouchListener {
	final TAlbumPageActivity activity;

	public LabelTouchListener(TAlbumPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			TAlbumPageActivity.getTitleMask(activity).setVisibility(View.GONE);
			TAlbumPageActivity.getTextEditor(activity).setText(TAlbumPageActivity.getEditLabel(activity).getText());
			TAlbumPageActivity.getTextEditorBar(activity).setVisibility(View.VISIBLE);
			activity.showSoftKeyboard(TAlbumPageActivity.getTextEditor(activity));
		}
		// Returning true for ACTION_DOWN as well keeps the rest of the gesture, and so the
		// ACTION_UP, coming to this listener.
		return true;
	}
}
