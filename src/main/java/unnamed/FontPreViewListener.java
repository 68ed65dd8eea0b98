package unnamed;

/** Answers of the font preview dialog. */
public interface FontPreViewListener {
	void onDownload(FontInfo fontInfo);

	void onDismiss();
}
