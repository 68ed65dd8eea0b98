/*
 * File output stream that adds each write's byte count to its download task and publishes the
 * running total after the write. Example: three 4096-byte writes publish 4096, 8192 and 12288.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class DownloadFileStream extends FileOutputStream {
    final FileDownloadTask downloadTask;

    public DownloadFileStream(FileDownloadTask downloadTask, File file) throws FileNotFoundException {
        super(file);
        this.downloadTask = downloadTask;
    }

    public void write(byte[] buffer, int offset, int count) throws IOException {
        super.write(buffer, offset, count);
        downloadTask.downloadedBytes += count;
        downloadTask.publishProgress(new Integer[]{Integer.valueOf(downloadTask.downloadedBytes)});
    }
}
