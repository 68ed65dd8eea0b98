package unnamed;

/**
 * Told the name of a new folder to create in the folder being shown.
 */
public interface CreateFolderListener {
	void onCreateFolder(String fileName);
}
