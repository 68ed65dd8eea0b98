package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Decodes a gif on its own thread into frames, one every FRAME_DELAY ms of the gif's play time
 * (the platform's Movie renders each), telling the listener parseOk(true, n) as frame n is ready
 * and parseOk(true, -1) at the end, or parseOk(false, -1) if the data is no gif.
 */
public class GifDecoder extends Thread {
	public static final int FRAME_DELAY = 100;

	public int width;
	public int height;
	private byte[] data;
	private InputStream in;
	private GifParseListener listener;
	private Bitmap[] frames = new Bitmap[0];
	private int frameCount;
	private int current;
	private boolean loopOnce;

	public GifDecoder(byte[] data, GifParseListener listener) {
		this.data = data;
		this.listener = listener;
	}

	public GifDecoder(InputStream in, GifParseListener listener) {
		this.in = in;
		this.listener = listener;
	}

	public void setLoopOnce(boolean once) {
		loopOnce = once;
	}

	public boolean isLoopOnce() {
		return loopOnce;
	}

	@Override
	public void run() {
		try {
			if (data == null && in != null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				in.close();
				data = out.toByteArray();
			}
			Movie movie = data == null ? null : Movie.decodeByteArray(data, 0, data.length);
			if (movie == null || movie.width() <= 0) {
				notifyListener(false, -1);
				return;
			}
			width = movie.width();
			height = movie.height();
			int count = Math.max(1, movie.duration() / FRAME_DELAY);
			frames = new Bitmap[count];
			for (int i = 0; i < count && listener != null; i++) {
				Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				movie.setTime(i * FRAME_DELAY);
				movie.draw(new Canvas(frame), 0, 0);
				frames[i] = frame;
				frameCount = i + 1;
				notifyListener(true, i + 1);
			}
			notifyListener(true, -1);
		} catch (Exception e) {
			notifyListener(false, -1);
		}
	}

	private void notifyListener(boolean ok, int index) {
		GifParseListener l = listener;
		if (l != null) {
			l.parseOk(ok, index);
		}
	}

	public int getFrameCount() {
		return frameCount;
	}

	public Bitmap getCurrentFrame() {
		return frameCount == 0 ? null : frames[current];
	}

	/** Moves to the next parsed frame, back to the first after the last; returns it. */
	public Bitmap next() {
		if (frameCount > 0) {
			current = (current + 1) % frameCount;
		}
		return getCurrentFrame();
	}

	public boolean isLastFrame() {
		return current == frameCount - 1;
	}

	/** Stops telling the listener and drops the frames. */
	public void release() {
		listener = null;
		frameCount = 0;
		frames = new Bitmap[0];
	}
}
