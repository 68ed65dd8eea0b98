package unnamed;

/**
 * A full-screen (interstitial) ad source that a variant factory hands out.
 */
public interface InterstitialAdProvider {
}
