/*
 * Sets up a two-input blend shader. init reads the settings before handing over to the base init,
 * initUniforms caches the uniform locations, and render binds the second texture to unit 1 before
 * the base draw. setSecondTexture has to be called before render, or secondTexture is still 0.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import com.calmedex.piprender.renderengine.filters.BlendMode;

import java.util.HashMap;

/**
 * Blends the drawn texture with a second texture by a BlendMode ("blendMode" setting, an
 * ordinal). With "blendSrcLocation" 0 the drawn texture is the blend layer over the second one;
 * with 1 the roles swap.
 */
public class ExBlendFilter extends SimpleFilter {
	private int blendMode = BlendMode.NORMAL.ordinal();
	/**
	 * Defaults to 0, so without the setting the drawn texture is the blend layer.
	 */
	private int blendSrcLocation;
	private int secondTexture;
	private int secondUniform;
	private int modeUniform;
	private int srcLocationUniform;

	public ExBlendFilter() {
		setShaderName("ExBlend");
	}

	@Override
	public void init(Context context, HashMap<String, Object> args) {
		if (args != null) {
			if (args.get("blendMode") != null) {
				blendMode = (Integer) args.get("blendMode");
			}
			if (args.get("blendSrcLocation") != null) {
				blendSrcLocation = (Integer) args.get("blendSrcLocation");
			}
		}
		super.init(context, args);
	}

	@Override
	protected void initUniforms(int programHandle) {
		secondUniform = GLES20.glGetUniformLocation(programHandle, "inputImageTexture2");
		modeUniform = GLES20.glGetUniformLocation(programHandle, "blendMode");
		srcLocationUniform = GLES20.glGetUniformLocation(programHandle, "blendSrcLocation");
	}

	public void setSecondTexture(int texture) {
		secondTexture = texture;
	}

	@Override
	public void render(int frameBuffer, int imageTexture) {
		GLES20.glUseProgram(getProgram());
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTexture);
		GLES20.glUniform1i(secondUniform, 1);
		GLES20.glUniform1i(modeUniform, blendMode);
		GLES20.glUniform1i(srcLocationUniform, blendSrcLocation);
		// Unit 0 is made active again so that any texture binding done by the base render goes to
		// unit 0 and does not replace the second texture on unit 1.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		super.render(frameBuffer, imageTexture);
	}
}
