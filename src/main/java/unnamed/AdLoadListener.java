package unnamed;

/**
 * Receives the outcome of a native ad request.
 */
public interface AdLoadListener {
	void onAdLoadFailed();
}
