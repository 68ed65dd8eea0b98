package unnamed;

/**
 * Told the end of a download: 1 finished, 0 cancelled, -1 failed.
 */
public interface DownloadStatusListener {
	void onDownloadFinished(int status);
}
