package com.brinedor.comlib.util;

import java.io.File;

/**
 * Disk-cache names and checks of free space.
 */
public class ImageCache {
	public static final String CACHE_DIR = "thumbs";

	/**
	 * Bytes that this app may still write on the volume of path; a folder not made yet lies on
	 * the volume of its nearest existing parent.
	 */
	public static long getUsableSpace(File path) {
		while (!path.exists() && path.getParentFile() != null) {
			path = path.getParentFile();
		}
		return path.getUsableSpace();
	}
}
