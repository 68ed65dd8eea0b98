package unnamed;

/**
 * Density conversions of the collage's text views; the same conversions as DisplayUtil2.
 */
public class DensityUtil extends DisplayUtil2 {
}
