package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.util.HashMap;

/**
 * Erosion pass: each pixel takes the darkest value of its (2 kSize + 1) square neighbourhood;
 * kSize comes from the "kSize" setting, 1 when not given.
 */
public class ErodeFilter extends SimpleFilter {
	private int kSize = 1;
	private int kSizeUniform;

	public ErodeFilter() {
		setShaderName("Erode");
	}

	@Override
	public void init(Context context, HashMap<String, Object> args) {
		if (args != null && args.get("kSize") != null) {
			kSize = (Integer) args.get("kSize");
		}
		super.init(context, args);
	}

	@Override
	protected void initUniforms(int programHandle) {
		kSizeUniform = GLES20.glGetUniformLocation(programHandle, "kSize");
	}

	@Override
	public void render(int frameBuffer, int imageTexture) {
		GLES20.glUseProgram(getProgram());
		GLES20.glUniform1f(kSizeUniform, kSize);
		super.render(frameBuffer, imageTexture);
	}
}
