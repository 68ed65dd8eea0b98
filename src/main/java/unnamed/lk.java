package unnamed;

/**
 * Hears a download made by lj, on the main thread: its start, and then its bytes or its failure.
 */
public interface lk {
	void onStart();

	void onProgress(long done, long total);

	void onSuccess(int status, byte[] bytes);

	void onFailure(int status, String message);
}
