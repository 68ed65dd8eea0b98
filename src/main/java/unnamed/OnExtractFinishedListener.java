package unnamed;

/** Told when a ZipExtractTask has finished. */
public interface OnExtractFinishedListener {
	void onExtractFinished();

	/** Told when the archive could not be unpacked whole; by default as finished, for listeners that check the files. */
	default void onExtractFailed() {
		onExtractFinished();
	}
}
