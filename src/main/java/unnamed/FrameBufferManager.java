package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Pool of frame buffers of one size that chained passes draw into in turn: acquireFrameBuffer
 * hands out a buffer other than the one holding the pass's input texture.
 */
public class FrameBufferManager {
	private final List<FrameBuffer> buffers = new ArrayList<FrameBuffer>();
	private final int width;
	private final int height;
	private int next;

	public FrameBufferManager(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public static FrameBuffer createFrameBuffer(int width, int height) {
		return new FrameBuffer(width, height);
	}

	public int acquireFrameBuffer(int busyTexture) {
		while (buffers.size() < 2) {
			buffers.add(createFrameBuffer(width, height));
		}
		FrameBuffer buffer = buffers.get(next);
		next = (next + 1) % buffers.size();
		if (buffer.getTextureId() == busyTexture) {
			buffer = buffers.get(next);
			next = (next + 1) % buffers.size();
		}
		return buffer.getFrameBufferId();
	}

	/** The frame buffer drawing into texture, 0 (the screen) when none of the pool's. */
	public int getFrameBufferOfTexture(int texture) {
		for (FrameBuffer buffer : buffers) {
			if (buffer.getTextureId() == texture) {
				return buffer.getFrameBufferId();
			}
		}
		return 0;
	}

	public int getTextureOfFrameBuffer(int frameBuffer) {
		for (FrameBuffer buffer : buffers) {
			if (buffer.getFrameBufferId() == frameBuffer) {
				return buffer.getTextureId();
			}
		}
		return 0;
	}

	public void release() {
		for (FrameBuffer buffer : buffers) {
			buffer.release();
		}
		buffers.clear();
	}
}
