/*
 * Background writer that drains BinaryFileCache's pending queue. It sleeps on the queue's monitor
 * while the queue is empty; otherwise it writes the head entry's bytes to a file named by its key
 * and records that path in the index. The loop ends on interrupt or on the first IOException, and
 * either one is logged to Crashlytics.
 */
package unnamed;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class CacheWriterThread extends Thread
{
  final BinaryFileCache owner;

  CacheWriterThread(BinaryFileCache paramBinaryFileCache)
  {
    this.owner = paramBinaryFileCache;
  }

  @Override
  public void run()
  {
    try {
      do {
        if (this.owner.pendingQueue.size() == 0)
        {
          synchronized (this.owner.pendingQueue) {
            // Rechecked under the lock before waiting, and the thread then sleeps until notify is
            // called on this queue.
            if (this.owner.pendingQueue.size() == 0)
              this.owner.pendingQueue.wait();
          }
        }
        else {
          CacheEntry localCacheEntry;
          synchronized (this.owner.pendingQueue) {
            // Peeked, not polled: the entry stays queued until its file is written and indexed,
            // and is removed by the poll below.
            localCacheEntry = (CacheEntry)this.owner.pendingQueue.peek();
          }
          String str = this.owner.cacheDir.getPath() + "/" + localCacheEntry.key;
          FileOutputStream localFileOutputStream = new FileOutputStream(new File(str));
          try {
            localFileOutputStream.write(localCacheEntry.data);
          } finally {
            localFileOutputStream.close();
          }
          synchronized (this.owner.pathIndex) {
            this.owner.pathIndex.put(localCacheEntry.key, str);
          }
          synchronized (this.owner.pendingQueue) {
            this.owner.pendingQueue.poll();
          }
          Log.d("BitmapIoCache", "One item cached key:" + localCacheEntry.key);
        }

      } while (!interrupted());
    } catch (InterruptedException localInterruptedException) {
      localInterruptedException.printStackTrace();
      Crashlytics.logException(localInterruptedException);
     } catch (IOException localIOException) {
        localIOException.printStackTrace();
        Crashlytics.logException(localIOException);
      }
  }
}
