package unnamed;

/**
 * A banner ad view made from an ad configuration.
 */
public interface AdView {
}
