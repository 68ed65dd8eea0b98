package unnamed;

/**
 * How a native ad loaded for a position is to be laid out.
 */
public interface NativeStyle {
}
