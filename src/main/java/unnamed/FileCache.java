package unnamed;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A disk cache of named entries in the app's private folder "filecache_" + name; each entry is one
 * file written and read back with the Codec given.
 */
public class FileCache {
	private final File dir;

	public FileCache(Context context, String name) {
		dir = context.getDir("filecache_" + name, Context.MODE_PRIVATE);
	}

	public synchronized void put(String key, Object value, Codec codec) {
		try {
			BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(new File(dir, key)));
			try {
				codec.encode(out, value);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The decoded entry, or null when there is none or it can't be read. */
	public synchronized Object get(String key, Codec codec) {
		File file = new File(dir, key);
		if (!file.exists()) {
			return null;
		}
		try {
			BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
			try {
				return codec.decode(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public synchronized void remove(String key) {
		new File(dir, key).delete();
	}
}
