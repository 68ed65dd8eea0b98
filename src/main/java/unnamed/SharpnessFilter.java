/*
 * Uses SimpleFilter's drawing path, but selects the shader named Sharpness instead.
 */
package unnamed;

public class SharpnessFilter extends SimpleFilter {
	public SharpnessFilter(){
		setShaderName("Sharpness");
	}

}
