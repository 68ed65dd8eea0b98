package unnamed;

import android.graphics.Bitmap;

import com.obrora.application.ObroRaApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a picture to be shared into the app's cache folder, as PNG, under the given name, and
 * deletes the pictures it wrote once the share screens are left.
 */
public class BitmapRecycler {
	private static final BitmapRecycler instance = new BitmapRecycler();
	private final List<File> written = new ArrayList<File>();

	public static BitmapRecycler getInstance() {
		return instance;
	}

	public synchronized void release() {
		for (File file : written) {
			file.delete();
		}
		written.clear();
	}

	/** Returns the file's path, or null when there is no bitmap or it can't be written. */
	public static String saveBitmap(String name, Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		File file = new File(ObroRaApplication.appContext.getExternalCacheDir() != null
				? ObroRaApplication.appContext.getExternalCacheDir() : ObroRaApplication.appContext.getCacheDir(), name);
		try {
			FileOutputStream out = new FileOutputStream(file);
			boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			if (!compressed) {
				file.delete();
				return null;
			}
			synchronized (instance) {
				instance.written.add(file);
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String saveBitmapToFile(String name, Bitmap bitmap) {
		return saveBitmap(name, bitmap);
	}
}
