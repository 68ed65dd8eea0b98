package unnamed;

/**
 * Prepares the native ad SDKs of a variant.
 */
public interface NativeInitializer {
}
