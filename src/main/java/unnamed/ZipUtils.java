package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Zip files of the music albums: a downloaded style's zip saved and unpacked, an album's pages
 * packed for upload.
 */
public class ZipUtils {

	public static boolean saveBytesToFile(byte[] data, String path) {
		try {
			OutputStream out = new FileOutputStream(path);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Unpacks every entry of zip under folder; an entry that would land outside it fails. */
	public static void unzipFile(File zip, String folder) throws IOException {
		File root = new File(folder);
		String rootPath = root.getCanonicalPath() + File.separator;
		ZipFile zipFile = new ZipFile(zip);
		try {
			java.util.Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File out = new File(root, entry.getName());
				if (!out.getCanonicalPath().startsWith(rootPath)) {
					throw new IOException("bad zip entry " + entry.getName());
				}
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				out.getParentFile().mkdirs();
				copy(zipFile.getInputStream(entry), new FileOutputStream(out));
			}
		} finally {
			zipFile.close();
		}
	}

	/** Packs the files (not folders) side by side into zip. */
	public static void zipFiles(File[] files, File zip) throws IOException {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		try {
			for (File file : files) {
				if (file.isFile()) {
					out.putNextEntry(new ZipEntry(file.getName()));
					copy(new BufferedInputStream(new FileInputStream(file)), out);
					out.closeEntry();
				}
			}
		} finally {
			out.close();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		try {
			try {
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
		} finally {
			if (!(out instanceof ZipOutputStream)) {
				out.close();
			}
		}
	}
}
