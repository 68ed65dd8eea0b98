/*
 * Callback for album rows: handles a tapped item and reports whether multi-select is active.
 */
package unnamed;

public interface AlbumItemListener {
    void onItemClicked(AlbumItem item);

    boolean isSelectionMode();
}
