/*
 * Single holder of bitmap caches: a map of soft-referenced bitmaps plus two BinaryBitmapCache
 * objects over the same disk store, one set to SYNC_IO and one to IN_MEMORY. clear empties all
 * three.
 */
package unnamed;

import android.graphics.Bitmap;

import com.obrora.application.ObroRaApplication;
import com.calmedex.utility.image.BinaryBitmapCache;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class BitmapCacheManager {
	private static BitmapCacheManager instance;

	/**
	 * Field initializers run before the constructor, so both binary caches share this one disk
	 * store. ObroRaApplication.appContext must already be set.
	 */
	private BinaryFileCache diskStore = BinaryFileCache.getInstance(ObroRaApplication.appContext);
	
	/**
	 * Soft references let the garbage collector drop bitmaps under memory pressure, so a key that
	 * is present can still yield a null bitmap.
	 */
	final private Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
	
	private BinaryBitmapCache syncCache = new BinaryBitmapCache(diskStore);
	
	private BinaryBitmapCache memoryCache;
	
	public static BitmapCacheManager getInstance() {
		if (instance == null) {
			instance = new BitmapCacheManager();
		}
		return instance;
	}
	
	/**
	 * syncCache already exists from its field initializer by this point, while memoryCache is
	 * built here.
	 */
	private BitmapCacheManager() {
		syncCache.setCacheStrategy(BinaryBitmapCache.CacheStratigy.SYNC_IO);
		
		memoryCache = new BinaryBitmapCache(diskStore);
		memoryCache.setCacheStrategy(BinaryBitmapCache.CacheStratigy.IN_MEMORY);	
	}
	
	public void clear() {
		bitmapCache.clear();
		syncCache.clear();
		memoryCache.clear();
	} 
}
