package unnamed;

/**
 * Location details shared between the application and the collage screen.
 */
public class SharedState {
}
