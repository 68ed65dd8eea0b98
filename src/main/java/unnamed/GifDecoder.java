/*
 * Runs on its own thread. run first reads the stream fully into data if needed, then decode walks
 * the gif blocks, composes each image onto one shared canvas array and copies that canvas into a
 * new Bitmap. Frames and delays are added under the object's lock, so the synchronized getters can
 * play frames while parsing goes on. release only clears the listener, which also stops decode at
 * the next block.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a gif (LZW image data, colour tables, transparency, frame delays and disposal) on its
 * own thread into full-size frames, telling the listener parseOk(true, n) as frame n is ready and
 * parseOk(true, -1) at the end, or parseOk(false, -1) if the data is no gif.
 */
public class GifDecoder extends Thread {
	public int width;
	public int height;
	private byte[] data;
	private InputStream in;
	private int pos;
	private GifParseListener listener;
	private final List<Bitmap> frames = new ArrayList<Bitmap>();
	private final List<Integer> delays = new ArrayList<Integer>();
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
				try {
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					in.close();
				}
				data = out.toByteArray();
			}
			decode();
			// Reports true only when at least one frame was built, so a header with no images
			// counts as a failure.
			notifyListener(frames.size() > 0, -1);
		} catch (Exception e) {
			notifyListener(false, -1);
		}
	}

	private int u8() {
		return data[pos++] & 0xff;
	}

	private int u16() {
		// Gif numbers are little-endian: the bytes 0x40, 0x01 give 0x0140, which is 320.
		return u8() | (u8() << 8);
	}

	private int[] colorTable(int size) {
		int[] table = new int[size];
		for (int i = 0; i < size; i++) {
			table[i] = 0xff000000 | (u8() << 16) | (u8() << 8) | u8();
		}
		return table;
	}

	/** Joins the data sub-blocks that follow, up to their terminator. */
	private byte[] subBlocks() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int size;
		while ((size = u8()) != 0) {
			out.write(data, pos, size);
			pos += size;
		}
		return out.toByteArray();
	}

	private void decode() {
		// 13 bytes cover the header and the logical screen descriptor; anything shorter, or not
		// starting with GIF, yields no frames.
		if (data == null || data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
			return;
		}
		pos = 6;
		width = u16();
		height = u16();
		int packed = u8();
		pos += 2;
		// The low three bits give the table size as 2 << n, so n = 7 means 256 entries.
		int[] globalTable = (packed & 0x80) != 0 ? colorTable(2 << (packed & 7)) : null;
		int[] canvas = new int[width * height];
		int delay = 100, transparent = -1, disposal = 0;
		// Stops early once release has cleared the listener.
		while (pos < data.length && listener != null) {
			int block = u8();
			if (block == 0x21) {
				int label = u8();
				byte[] ext = subBlocks();
				if (label == 0xf9 && ext.length >= 4) {
					disposal = (ext[0] >> 2) & 7;
					transparent = (ext[0] & 1) != 0 ? ext[3] & 0xff : -1;
					// The delay is in hundredths of a second: 5 gives 50 ms, while 0 or 1 give the
					// 20 ms floor.
					delay = Math.max(20, ((ext[1] & 0xff) | ((ext[2] & 0xff) << 8)) * 10);
				}
			} else if (block == 0x2c) {
				int ix = u16(), iy = u16(), iw = u16(), ih = u16();
				int flags = u8();
				int[] table = (flags & 0x80) != 0 ? colorTable(2 << (flags & 7)) : globalTable;
				int minCodeSize = u8();
				byte[] pixels = lzw(subBlocks(), minCodeSize, iw * ih);
				// For disposal 3, a copy of the canvas is kept before drawing and put back after
				// the frame is stored.
				int[] before = disposal == 3 ? canvas.clone() : null;
				for (int row = 0; row < ih; row++) {
					int y = iy + ((flags & 0x40) != 0 ? interlacedRow(row, ih) : row);
					for (int x = 0; x < iw && y < height; x++) {
						int index = pixels[row * iw + x] & 0xff;
						// Transparent pixels, pixels past the right edge and indexes beyond the
						// table leave the canvas as it was, so the earlier frame shows through.
						if (index != transparent && ix + x < width && table != null && index < table.length) {
							canvas[y * width + ix + x] = table[index];
						}
					}
				}
				synchronized (this) {
					frames.add(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888));
					delays.add(delay);
				}
				// The index passed is the new count, so the first frame is reported as 1.
				notifyListener(true, frames.size());
				// Disposal 2 clears the frame's rectangle to 0, which is transparent, before the
				// next image.
				if (disposal == 2) {
					for (int row = iy; row < Math.min(height, iy + ih); row++) {
						for (int x = ix; x < Math.min(width, ix + iw); x++) {
							canvas[row * width + x] = 0;
						}
					}
				} else if (before != null) {
					canvas = before;
				}
				// Control values apply to a single image, so they go back to their defaults.
				delay = 100;
				transparent = -1;
				disposal = 0;
			} else {
				// The trailer block or any unknown block ends decoding.
				return;
			}
		}
	}

	/** The image row of the n-th stored row of an interlaced image (passes of 8, 8, 4, 2 rows). */
	private static int interlacedRow(int n, int h) {
		int[] start = {0, 4, 2, 1};
		int[] step = {8, 8, 4, 2};
		for (int pass = 0; pass < 4; pass++) {
			// Rows in this pass are the ceiling of (h - start) / step. For h = 10 the passes hold
			// 2, 1, 2 and 5 rows, so stored row 3 is the first row of pass 2, which is image row
			// 2.
			int rows = (h - start[pass] + step[pass] - 1) / step[pass];
			if (n < rows) {
				return start[pass] + n * step[pass];
			}
			n -= rows;
		}
		return 0;
	}

	/** Variable-length LZW decoding of one image's colour indexes. */
	private static byte[] lzw(byte[] in, int minCodeSize, int count) {
		byte[] out = new byte[count];
		// The clear and end codes follow the literal colours; minCodeSize 8 gives clear 256, end
		// 257 and first free code 258.
		int clear = 1 << minCodeSize, end = clear + 1;
		short[] prefix = new short[4096];
		byte[] suffix = new byte[4096];
		byte[] stack = new byte[4097];
		int codeSize = minCodeSize + 1, next = clear + 2, old = -1, first = 0;
		int bits = 0, buffer = 0, i = 0, n = 0;
		while (n < count) {
			while (bits < codeSize) {
				if (i >= in.length) {
					return out;
				}
				// Bytes are packed least significant bit first, so each new byte goes above the
				// bits already held.
				buffer |= (in[i++] & 0xff) << bits;
				bits += 8;
			}
			int code = buffer & ((1 << codeSize) - 1);
			buffer >>= codeSize;
			bits -= codeSize;
			if (code == clear) {
				codeSize = minCodeSize + 1;
				next = clear + 2;
				old = -1;
				continue;
			}
			if (code == end) {
				break;
			}
			if (old == -1) {
				out[n++] = (byte) code;
				old = first = code;
				continue;
			}
			int top = 0, in0 = code;
			// A code not yet in the table stands for the previous string plus that string's own
			// first byte.
			if (code >= next) {
				stack[top++] = (byte) first;
				code = old;
			}
			// Walks the prefix chain, pushing suffixes, until a literal is left; popping the stack
			// then yields the bytes in forward order.
			while (code >= clear) {
				stack[top++] = suffix[code];
				code = prefix[code];
			}
			first = code & 0xff;
			stack[top++] = (byte) first;
			if (next < 4096) {
				prefix[next] = (short) old;
				suffix[next] = (byte) first;
				next++;
				// The code width grows when the table fills the current width, up to 12 bits; with
				// minCodeSize 8, width 9 becomes 10 once next reaches 512.
				if (next == (1 << codeSize) && codeSize < 12) {
					codeSize++;
				}
			}
			while (top > 0 && n < count) {
				out[n++] = stack[--top];
			}
			// The code as received, not the one rewritten for the unknown case, becomes the prefix
			// of the next table entry.
			old = in0;
		}
		return out;
	}

	private void notifyListener(boolean ok, int index) {
		GifParseListener l = listener;
		if (l != null) {
			l.parseOk(ok, index);
		}
	}

	public synchronized int getFrameCount() {
		return frames.size();
	}

	public synchronized Bitmap getCurrentFrame() {
		return frames.isEmpty() ? null : frames.get(current);
	}

	/** Delay of the current frame in ms. */
	public synchronized int getDelay() {
		return delays.isEmpty() ? 100 : delays.get(current);
	}

	/** Moves to the next parsed frame, back to the first after the last; returns it. */
	public synchronized Bitmap next() {
		if (!frames.isEmpty()) {
			current = (current + 1) % frames.size();
		}
		return getCurrentFrame();
	}

	public synchronized boolean isLastFrame() {
		return current == frames.size() - 1;
	}

	/** Stops telling the listener. */
	public void release() {
		listener = null;
	}
}
