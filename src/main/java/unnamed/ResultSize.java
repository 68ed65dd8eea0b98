package unnamed;

/**
 * Width and height of the image that a save renders.
 */
public class ResultSize {
	public float width;
	public float height;
}
