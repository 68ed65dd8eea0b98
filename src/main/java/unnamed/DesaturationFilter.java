package unnamed;

/**
 * Grey-scale pass: each pixel becomes its luminance.
 */
public class DesaturationFilter extends SimpleFilter {
	public DesaturationFilter() {
		setShaderName("Desaturation");
	}
}
