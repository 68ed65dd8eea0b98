package unnamed;

/**
 * The ad source shown while the app launches, handed out by a variant factory.
 */
public interface LaunchAdProvider {
}
