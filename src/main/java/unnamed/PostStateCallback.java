package unnamed;

/**
 * Told whether every tracking address of a report was reached.
 */
public interface PostStateCallback {
	void postState(boolean isSuccess);
}
