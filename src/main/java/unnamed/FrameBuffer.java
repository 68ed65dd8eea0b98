/*
 * Allocates a texture and frame buffer pair in the constructor, which therefore needs a current GL
 * context on the calling thread. Drawing into getFrameBufferId fills getTextureId, and release
 * deletes both on that same context.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * An off-screen GL frame buffer with an RGBA texture of the given size as its colour target.
 */
public class FrameBuffer {
	private final int[] frameBufferId = new int[1];
	private final int[] textureId = new int[1];

	public FrameBuffer(int width, int height) {
		GLES20.glGenTextures(1, textureId, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		// Null data allocates width by height RGBA storage without uploading pixels, so the
		// contents stay undefined until something is drawn.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
				GLES20.GL_UNSIGNED_BYTE, null);
		GLES20.glGenFramebuffers(1, frameBufferId, 0);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId[0]);
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
				textureId[0], 0);
		// Rebinds the default frame buffer so that building one leaves later drawing aimed at the
		// screen.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	}

	public int getFrameBufferId() {
		return frameBufferId[0];
	}

	public int getTextureId() {
		return textureId[0];
	}

	public void release() {
		GLES20.glDeleteFramebuffers(1, frameBufferId, 0);
		GLES20.glDeleteTextures(1, textureId, 0);
	}
}
