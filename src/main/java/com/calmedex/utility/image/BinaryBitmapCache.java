package com.calmedex.utility.image;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import unnamed.BinaryFileCache;

/**
 * A bitmap cache over the shared disk store: IN_MEMORY keeps bitmaps in memory only, SYNC_IO
 * stands for the disk store as well, so clearing it empties the store too.
 */
public class BinaryBitmapCache {
	public enum CacheStratigy {
		SYNC_IO, IN_MEMORY
	}

	private final BinaryFileCache store;
	private final Map<String, Bitmap> memory = new HashMap<String, Bitmap>();
	private CacheStratigy strategy = CacheStratigy.IN_MEMORY;

	public BinaryBitmapCache(BinaryFileCache store) {
		this.store = store;
	}

	public void setCacheStrategy(CacheStratigy strategy) {
		this.strategy = strategy;
	}

	public void clear() {
		memory.clear();
		if (strategy == CacheStratigy.SYNC_IO) {
			store.clear();
		}
	}
}
