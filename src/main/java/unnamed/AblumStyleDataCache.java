package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Keeps the last list answers of the servers (album styles, magazine library) as JSON files, by
 * key, so a list screen can show them without asking again.
 */
public class AblumStyleDataCache {
	private static AblumStyleDataCache instance;
	private final File dir;

	private AblumStyleDataCache(Context context) {
		dir = new File(context.getCacheDir(), "datacache");
		dir.mkdirs();
	}

	public static synchronized AblumStyleDataCache getInstance(Context context) {
		if (instance == null || !instance.dir.exists()) {
			instance = new AblumStyleDataCache(context.getApplicationContext());
		}
		return instance;
	}

	/** Returns the stored answer, or null when there is none or it does not parse. */
	public JSONObject getJson(String key) {
		try {
			RandomAccessFile file = new RandomAccessFile(new File(dir, key), "r");
			byte[] data = new byte[(int) file.length()];
			file.readFully(data);
			file.close();
			return new JSONObject(new String(data, "UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}

	public void putJson(String key, JSONObject json) {
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, key));
			out.write(json.toString().getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
