package unnamed;

/**
 * Marks the host that a native ad provider is created for.
 */
public interface AdParams {
}
