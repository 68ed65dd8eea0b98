package unnamed;

/** Told when a ZipExtractTask has finished. */
public interface OnExtractFinishedListener {
	void onExtractFinished();
}
