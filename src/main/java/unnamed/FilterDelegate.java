package unnamed;

/**
 * Applies a filter, named as in the filter manager, to the current selection.
 */
public interface FilterDelegate {
	void applyFilter(String filterName);
}
