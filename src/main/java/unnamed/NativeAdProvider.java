package unnamed;

/**
 * A native ad source for a given set of ad parameters.
 */
public interface NativeAdProvider {
}
