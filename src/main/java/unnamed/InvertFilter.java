package unnamed;

/**
 * Negative pass: each colour channel becomes 1 minus itself.
 */
public class InvertFilter extends SimpleFilter {
	public InvertFilter() {
		setShaderName("Invert");
	}
}
