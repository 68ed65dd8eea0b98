package unnamed;

/**
 * Told the new page when an album page view turns a page.
 */
public interface PageIndexListener {
	void onPageIndexChanged(int position);
}
