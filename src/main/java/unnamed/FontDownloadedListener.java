package unnamed;

import android.graphics.Typeface;
import android.widget.Toast;

import com.obrora.activity.compose.MagComposeFragement;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/** End of a font download started from the magazine compose: the font is picked, or a toast says it failed. */
public class FontDownloadedListener implements FontLoadListener {
	final MagComposeFragement fragment;
	final FontInfo fontInfo;

	public FontDownloadedListener(MagComposeFragement fragment, FontInfo fontInfo) {
		this.fragment = fragment;
		this.fontInfo = fontInfo;
	}

	@Override
	public void onFontLoaded(Typeface tf) {
		if (fragment.mActivity != null) {
			fragment.textInputView.refreshFontList();
			new FontSelectionHandler(fragment).onFontSelected(fontInfo);
		}
	}

	@Override
	public void onFontLoadFailed() {
		if (fragment.mActivity != null) {
			Toast.makeText(fragment.mActivity, R.string.text_font_download_fail, Toast.LENGTH_SHORT).show();
		}
	}
}
