package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.obrora.application.ObroRaApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes composed pictures as JPEG files into the save folder, which the settings choose and
 * the "config" preferences keep; the file name starts with the compose kind's
 * AppManager.saveDirName.
 */
public class BitmapFileSaver {
	private static final String KEY_SAVE_PATH = "savePath";

	public static String getSavePath() {
		String def = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"InstaMag").getAbsolutePath();
		return ObroRaApplication.appContext.getSharedPreferences(PreferenceUtils.PREFS_NAME, Context.MODE_PRIVATE)
				.getString(KEY_SAVE_PATH, def);
	}

	public static void setSavePath(String path) {
		PreferenceUtils.saveString(ObroRaApplication.appContext, PreferenceUtils.PREFS_NAME, KEY_SAVE_PATH, path);
	}

	/** Saves the bitmap as a new JPEG in the save folder; null when it can't be written. */
	public static File saveToFile(Bitmap bitmap) {
		File dir = new File(getSavePath());
		if (bitmap == null || (!dir.isDirectory() && !dir.mkdirs())) {
			return null;
		}
		File file = new File(dir, AppManager.getInstance().saveDirName + "_" + System.currentTimeMillis() + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
				file.delete();
				return null;
			}
			return file;
		} catch (IOException e) {
			file.delete();
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static File saveBitmap(Bitmap bitmap) {
		return saveToFile(bitmap);
	}

	/** Tells the media store that a picture was saved, so galleries show it. */
	public static void notifyFileSaved(String path, Context context) {
		MediaScannerConnection.scanFile(context, new String[] { path }, new String[] { "image/jpeg" }, null);
	}

	public static void scanFile(String path, Context context) {
		notifyFileSaved(path, context);
	}
}
