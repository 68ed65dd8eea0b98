package unnamed;

/** An ImageWorker2 of one list's adapter. */
public abstract class ImageWorker extends ImageWorker2 {
}
