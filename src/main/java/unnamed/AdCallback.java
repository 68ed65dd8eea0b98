package unnamed;

/**
 * Told when a variant has finished setting up its ads.
 */
public interface AdCallback {
}
