package unnamed;

/**
 * Told that the user confirmed deleting a resource (a TResInfo).
 */
public interface DeleteConfirmListener {
	void onConfirmDelete(Object obj);
}
