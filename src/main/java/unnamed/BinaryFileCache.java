/*
 * Keeps a private app directory of cached files, a map from key to written file path, and a queue
 * of entries waiting to be written. getInstance builds the single instance on its first call and
 * starts its CacheWriterThread, which drains the queue to disk and fills the map. clear empties
 * the queue, the map and the directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

public class BinaryFileCache {
	
	private static BinaryFileCache instance;

	private Context context;

	File cacheDir;
	
	final ConcurrentMap<String, String> pathIndex = new ConcurrentHashMap<String, String>();
	final ConcurrentLinkedQueue<CacheEntry> pendingQueue = new ConcurrentLinkedQueue<CacheEntry>();
	
	private CacheWriterThread writerThread;
	public static BinaryFileCache getInstance(Context context) {
		if (instance == null) {
			instance = new BinaryFileCache(context);
			instance.startWriter();
		}

		return instance;
	}
	
	private BinaryFileCache(Context context) {
		this.context = context;
		// Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory if it is absent.
		this.cacheDir = this.context.getDir("cache", 0);
	}
	
	 public void startWriter()
	  {
	    if (this.writerThread == null)
	    {
	      this.writerThread = new CacheWriterThread(this);
	      this.writerThread.setPriority(4);
	    }
	    this.writerThread.start();
	  }
	 
	 public void clear() {
		 synchronized (pendingQueue){
			 pendingQueue.clear();
			 pathIndex.clear();
		 }
		 File[] files = cacheDir.listFiles();
		 if (files != null) {
			 for (File f : files) {
				 f.delete();
			 }
		 }
	 }
	 
}
