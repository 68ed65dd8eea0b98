package unnamed;

/** Told the outcome of a DownloadTask2: 1 done, 0 cancelled, -1 failed. */
public interface DownloadListener {
	void onDownloadComplete(int result);
}
