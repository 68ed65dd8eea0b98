package unnamed;

/**
 * Told which row of an action menu was chosen, or that the menu was cancelled.
 */
public interface PageSelectCallback {
	void onPageSelected(int position);

	void onSelectionCleared();
}
