package unnamed;

/**
 * Told the position of the style item tapped in a TCollageStyleScrollView.
 */
public interface CollageStyleSelectCallback {
	void onCollageStyleSelected(int index);
}
