/*
 * Its renderer draws nothing; the view is kept for its GL context and thread. fastProcessImage
 * looks up the filter on the caller's thread, then queues the work onto the GL thread, where
 * filter builds every texture, buffer and program it needs and frees them again before returning
 * the bitmap.
 */
package com.calmedex.imagerender;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;
import android.util.AttributeSet;

import com.calmedex.imagelib.filter.TImageFilterInfo;
import com.calmedex.piprender.renderengine.filters.BaseImageFilter;
import com.calmedex.piprender.renderengine.filters.ImageFilterFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.AppManager;
import unnamed.FrameBuffer;
import unnamed.FrameBufferManager;

/**
 * GL view that filters photos off screen: fastProcessImage runs the named filter's passes over a
 * bitmap on the GL thread and sends the filtered bitmap to the handler (Message.obj).
 */
public class ImageGLSurfaceView extends GLSurfaceView {
	/**
	 * All three callbacks are empty: no frame draws anything, and the only GL work is done in
	 * queued events.
	 */
	private final GLSurfaceView.Renderer render = new GLSurfaceView.Renderer() {
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		}

		public void onSurfaceChanged(GL10 gl, int width, int height) {
		}

		public void onDrawFrame(GL10 gl) {
		}
	};

	public ImageGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The GLES20 calls and the shaders of BaseImageFilter need an OpenGL ES 2 context.
		setEGLContextClientVersion(2);
		setRenderer(render);
		// Without this the default continuous mode would keep calling onDrawFrame.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	public GLSurfaceView.Renderer getRender() {
		return render;
	}

	public void fastProcessImage(final Bitmap image, final String filterName, final Handler handler) {
		final TImageFilterInfo info = AppManager.getInstance().getFilterManager().getFilterByName(filterName);
		// Returns without sending a message, so a caller waiting on the handler gets nothing for a
		// null image, an unknown name or the "manage" entry, whose type is null.
		if (image == null || info == null || info.filterType == null) {
			return;
		}
		// GL calls made on any other thread would have no current context.
		queueEvent(new Runnable() {
			public void run() {
				// The message has what 0 and the filtered bitmap as obj, and it reaches the
				// handler on the handler's own thread.
				handler.obtainMessage(0, filter(image, info.filterType)).sendToTarget();
			}
		});
	}

	/** Draws image through the passes of type into an off-screen buffer and reads it back. */
	private Bitmap filter(Bitmap image, ImageFilterFactory.TYPE type) {
		int width = image.getWidth();
		int height = image.getHeight();
		int[] texture = new int[1];
		GLES20.glGenTextures(1, texture, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		// Clamping keeps sampling at the borders from wrapping to the opposite edge.
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, image, 0);

		// A fresh manager sized to the image supplies the buffers that renderToTexture acquires
		// for multi-pass filters.
		FrameBufferManager manager = new FrameBufferManager(width, height);
		// Compiles and links the filter's shaders on every call, with no settings.
		BaseImageFilter filter = ImageFilterFactory.createFilter(getContext(), type, null);
		filter.setFrameBufferManager(manager);
		filter.setSize(width, height);
		FrameBuffer target = FrameBufferManager.createFrameBuffer(width, height);
		// Sets the viewport to the image size so the pass covers every pixel of the target rather
		// than the surface size.
		GLES20.glViewport(0, 0, width, height);
		filter.render(target.getFrameBufferId(), texture[0]);

		// Four bytes per RGBA pixel: a 1000×800 image needs 3,200,000 bytes.
		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.getFrameBufferId());
		GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
		// Restores the default frame buffer so later GL work does not draw into the target.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// Rewinds to the start before the copy reads the buffer.
		pixels.position(0);
		result.copyPixelsFromBuffer(pixels);

		// Every GL object made for this call is freed here, leaving only the result bitmap on the
		// heap.
		filter.release();
		target.release();
		manager.release();
		GLES20.glDeleteTextures(1, texture, 0);
		return result;
	}
}
