package unnamed;

/**
 * An open choice of the album pages (the share sheet); each row may carry a tag under ITEM_KEY.
 */
public interface AlbumSelection {
	String ITEM_KEY = "tag";

	void dismiss();
}
