package unnamed;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A folder of the app's files that keeps album data: named entries written and read through a
 * Codec, and the downloaded styles and saved albums in folders under it.
 */
public class AblumCache {
	private final File dir;

	public AblumCache(Context context, String name) {
		dir = new File(context.getFilesDir(), name);
		dir.mkdirs();
	}

	public String getDir() {
		return dir.getAbsolutePath();
	}

	/** Returns the decoded entry, or null when there is none. */
	public Object get(String name, Codec codec) throws IOException {
		File file = new File(dir, name);
		if (!file.exists()) {
			return null;
		}
		return codec.decode(new BufferedInputStream(new FileInputStream(file)));
	}

	public void put(String name, Object value, Codec codec) throws IOException {
		codec.encode(new BufferedOutputStream(new FileOutputStream(new File(dir, name))), value);
	}
}
