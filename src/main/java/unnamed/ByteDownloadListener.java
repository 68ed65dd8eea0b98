package unnamed;

/**
 * Hears a download made by ByteDownloader, on the main thread: its start, and then its bytes or its failure.
 */
public interface ByteDownloadListener {
	void onStart();

	void onProgress(long done, long total);

	void onSuccess(int status, byte[] bytes);

	void onFailure(int status, String message);
}
