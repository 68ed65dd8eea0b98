package unnamed;

/**
 * Density conversions of the collage's text views; the same conversions as DisplayUtil.
 */
public class DensityUtil extends DisplayUtil {
}
