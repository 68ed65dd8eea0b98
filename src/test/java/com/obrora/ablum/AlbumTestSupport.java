package com.obrora.ablum;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.AblumMaterialLoader;
import unnamed.AlbumInfo;
import unnamed.AlbumItem;

/** Shared steps of the album tests: a fresh album manager, the sample style, waiting on the UI. */
public class AlbumTestSupport {

	/** Forgets the manager of an earlier test, whose files were in that test's folders. */
	public static void resetManager() throws Exception {
		for (String name : new String[] {"instance", "ablumCache"}) {
			Field f = TAblumManager.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/** Writes a blue photo of the given size to the cache folder and gives its address. */
	public static String bluePhoto(int width, int height) throws Exception {
		File photo = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		Bitmap blue = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		blue.eraseColor(Color.BLUE);
		FileOutputStream out = new FileOutputStream(photo);
		blue.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return Uri.fromFile(photo).toString();
	}

	/** Unpacks the sample style of stubs/localserver/albums into the album cache, as a download does. */
	public static AlbumInfo installSampleStyle() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		add(zip, new File("stubs/localserver/albums/summer_days"), "");
		zip.close();
		AlbumInfo style = AblumMaterialLoader.loadAblumFromZip(bytes.toByteArray(), "summer_days");
		TAblumManager.instance().downloadblumStyleFinished(style);
		return style;
	}

	/** Saves an album of the style with two pages of the user's, as the album page's save does. */
	public static AlbumItem saveSampleAlbum(AlbumInfo style) throws Exception {
		File folder = new File(TAblumManager.instance().getAblumCacheDir(), "7001");
		folder.mkdirs();
		ArrayList<String> tags = new ArrayList<String>();
		for (String name : new String[] {"000.jpg", "001.jpg"}) {
			Bitmap page = Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888);
			FileOutputStream out = new FileOutputStream(new File(folder, name));
			page.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			tags.add(name);
		}
		AlbumItem album = new AlbumItem();
		album.setPageNumber(TAblumManager.instance().getNextMyAblumId());
		album.setTitle(style.getCoverName());
		album.setSubtitle("Our summer");
		album.setAlbumInfo(style);
		album.setImageUrl(folder.getAbsolutePath());
		album.setTags(tags);
		TAblumManager.instance().saveNewMyAblumInfo(album);
		return album;
	}

	private static void add(ZipOutputStream zip, File dir, String path) throws Exception {
		for (File f : dir.listFiles()) {
			if (f.isDirectory()) {
				add(zip, f, path + f.getName() + "/");
			} else {
				zip.putNextEntry(new ZipEntry(path + f.getName()));
				zip.write(Files.readAllBytes(f.toPath()));
			}
		}
	}

	/** Runs the UI thread's messages until done() holds, for at most about ten seconds. */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
