package unnamed;

/** Told the outcome of a FileDownloadTask: 1 done, 0 cancelled, -1 failed. */
public interface DownloadListener {
	void onDownloadComplete(int result);
}
