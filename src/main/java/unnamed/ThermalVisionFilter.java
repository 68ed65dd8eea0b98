/*
 * Draws a texture through the ThemalVision shader the same way SimpleFilter does, and also feeds
 * one float, scanValue, to the shader's scanline uniform. The value comes from the init args and
 * is uploaded on every render.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import com.calmedex.piprender.renderengine.filters.BaseImageFilter;

import java.util.HashMap;

public class ThermalVisionFilter extends BaseImageFilter {
    protected float scanValue;
    protected int scanLocation;

    public ThermalVisionFilter() {
        setShaderName("ThemalVision");
    }

    @Override
    public void init(Context context, HashMap<String, Object> args) {
        super.init(context, args);
        if (args != null) {
            for (String key : args.keySet()) {
                if (key.equalsIgnoreCase("scanValue")) {
                    // The key match ignores case. A null or non-Float value makes the cast or
                    // unboxing throw, and without the key scanValue stays 0.
                    scanValue = (Float) args.get(key);
                }
            }
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    protected void initUniforms(int programHandle) {
        // glGetUniformLocation returns -1 if the shader has no active scanline uniform, and
        // glUniform1f then ignores the upload.
        scanLocation = GLES20.glGetUniformLocation(programHandle, "scanline");

    }

    @Override
    public void renderToScreen(int sourceTexture) {
        render(0, sourceTexture);
    }

    @Override
    public void render(int frameBuffer, int imageTexture) {

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glUseProgram(getProgram());
        // Texture unit 0 is assumed to be active, matching the sampler value set next.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, imageTexture);
        GLES20.glUniform1i(textureUniform, 0);

        GLES20.glUniform1f(widthUniform, width);
        GLES20.glUniform1f(heightUniform, height);
        GLES20.glUniform1f(scanLocation, this.scanValue);


        GLES20.glEnableVertexAttribArray(Attribute.RE_ATTRIB_VERTEX.ordinal());
        GLES20.glVertexAttribPointer(Attribute.RE_ATTRIB_VERTEX.ordinal(), 3, GLES20.GL_FLOAT, false, 0,
                vertexBuffer);

        GLES20.glEnableVertexAttribArray(Attribute.RE_ATTRIB_TEXTUREPOSITON.ordinal());
        GLES20.glVertexAttribPointer(Attribute.RE_ATTRIB_TEXTUREPOSITON.ordinal(), 2, GLES20.GL_FLOAT, false, 0,
                textureCoordBuffer);

        // Four vertices drawn as a triangle strip cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

    }

}
