package unnamed;

/**
 * Told the folder that the user chose as save folder, after asking whether it can be used.
 */
public interface SelectedFolderCallback {
	void onFolderSelected(String f);

	boolean isFolderUnavailable(String f);
}
