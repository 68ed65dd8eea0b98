/*
 * Callback given the selected result item with a layout index and an id, both strings.
 */
package unnamed;

public interface SelectionCallback {
	public void onSelected(ResultItem obj, String layoutIndex, String id);
}
