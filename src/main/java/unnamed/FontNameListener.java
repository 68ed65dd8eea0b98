package unnamed;

/** Receives the font picked in the font list. */
public interface FontNameListener {
	void onFontSelected(FontInfo fontInfo);
}
