/*
 * Sends the save click to whichever owner it was built with: one of the two album pages, or else
 * the collage fragment.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.compose.JalmeTroFragement;
import com.obrora.ablum.albumpage.TAlbumPageActivity;
import com.obrora.ablum.albumpage.TMyAlbumPageActivity;

/**
 * Renders the collage and saves it.
 */
public class SaveClickListener implements View.OnClickListener {
	final JalmeTroFragement fragment;

	public SaveClickListener(JalmeTroFragement fragement) {
		this.fragment = fragement;
	}

	/** The album pages' next/save button. */
	private TAlbumPageActivity albumPage;
	private TMyAlbumPageActivity myAlbumPage;

	/**
	 * The album constructors set fragment to null, because a final field must be assigned in every
	 * constructor.
	 */
	public SaveClickListener(TAlbumPageActivity activity) {
		this.fragment = null;
		this.albumPage = activity;
	}

	public SaveClickListener(TMyAlbumPageActivity activity) {
		this.fragment = null;
		this.myAlbumPage = activity;
	}

	@Override
	public void onClick(View v) {
		// Album pages are checked first; only the fragment constructor leaves both of them null,
		// so the fragment branch runs last.
		if (albumPage != null) {
			TAlbumPageActivity.onSaveClicked(albumPage);
			return;
		}
		if (myAlbumPage != null) {
			TMyAlbumPageActivity.onSaveClicked(myAlbumPage);
			return;
		}
		JalmeTroFragement.saveResultFor(fragment, v);
	}
}
