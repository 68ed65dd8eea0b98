package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps JSON answers in the app's files, one file a key, so they outlive the process.
 */
public class DataCache {
	private static DataCache instance;
	private final File dir;

	private DataCache(Context context) {
		dir = new File(context.getApplicationContext().getFilesDir(), "datacache");
		dir.mkdirs();
	}

	public static synchronized DataCache getInstance(Context context) {
		if (instance == null) {
			instance = new DataCache(context);
		}
		return instance;
	}

	public synchronized void putJson(String key, JSONObject json) throws IOException {
		FileOutputStream out = new FileOutputStream(new File(dir, key));
		try {
			out.write(json.toString().getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}

	/** The object kept under key, or null when there is none. */
	public synchronized JSONObject getJson(String key) throws IOException, JSONException {
		File file = new File(dir, key);
		if (!file.exists()) {
			return null;
		}
		byte[] bytes = new byte[(int) file.length()];
		FileInputStream in = new FileInputStream(file);
		try {
			int read = 0;
			while (read < bytes.length) {
				read += in.read(bytes, read, bytes.length - read);
			}
		} finally {
			in.close();
		}
		return new JSONObject(new String(bytes, "UTF-8"));
	}
}
