package unnamed;

import com.obrora.activity.compose.MagComposeFragement;

/**
 * Answers of the magazine compose's font preview dialog: download the font (then use it), and
 * forget the dialog once it is gone.
 */
public class FontPreviewCallback implements FontPreViewListener {
	final MagComposeFragement fragment;

	public FontPreviewCallback(MagComposeFragement fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDownload(FontInfo fontInfo) {
		FontManager.getInstance().startDownload(fragment.getActivity(), fontInfo, new FontDownloadedListener(fragment, fontInfo), true);
	}

	@Override
	public void onDismiss() {
		fragment.preDialog = null;
	}
}
