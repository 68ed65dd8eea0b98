/*
 * Draws one texture through the named shader program onto a full quad, either into a given frame
 * buffer or onto the screen. Subclasses reuse this path by changing only the shader name.
 */
package unnamed;

import android.opengl.GLES20;

import com.calmedex.piprender.renderengine.filters.BaseImageFilter;

public class SimpleFilter extends BaseImageFilter {
    public SimpleFilter() {
        setShaderName("simple");
    }

    @Override
    protected void initUniforms(int programHandle) {

    }


    @Override
    public int renderToTexture(int inputTexture) {
        return super.renderToTexture(inputTexture);
    }

    @Override
    public void renderToScreen(int sourceTexture) {
        // Frame buffer 0 is the default one, the window surface.
        render(0, sourceTexture);
    }

    @Override
    public void render(int frameBuffer, int imageTexture) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glUseProgram(getProgram());
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, imageTexture);
        // The sampler reads texture unit 0, so this relies on GL_TEXTURE0 being the active unit
        // when the texture is bound.
        GLES20.glUniform1i(this.textureUniform, 0);

        GLES20.glUniform1f(this.widthUniform, this.width);
        GLES20.glUniform1f(this.heightUniform, this.height);


        GLES20.glEnableVertexAttribArray(Attribute.RE_ATTRIB_VERTEX.ordinal());
        GLES20.glVertexAttribPointer(Attribute.RE_ATTRIB_VERTEX.ordinal(), 3, GLES20.GL_FLOAT, false, 0,
                this.vertexBuffer);

        GLES20.glEnableVertexAttribArray(Attribute.RE_ATTRIB_TEXTUREPOSITON.ordinal());
        GLES20.glVertexAttribPointer(Attribute.RE_ATTRIB_TEXTUREPOSITON.ordinal(), 2, GLES20.GL_FLOAT, false, 0,
                this.textureCoordBuffer);

        // Four vertices drawn as a triangle strip make two triangles that cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);


    }
}
