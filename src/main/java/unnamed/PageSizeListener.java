package unnamed;

/**
 * Told an album page view's new size.
 */
public interface PageSizeListener {
	void onSizeChanged(int width, int height);
}
