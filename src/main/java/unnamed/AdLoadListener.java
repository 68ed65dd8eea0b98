package unnamed;

/**
 * Receives the outcome of a native ad request (the stand-ins here never report one).
 */
public interface AdLoadListener {
}
