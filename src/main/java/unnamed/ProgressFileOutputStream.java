/*
 * File stream that adds each written byte count to its ZipExtractTask's running total and
 * publishes that total, which onProgressUpdate shows as the current size.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class ProgressFileOutputStream extends FileOutputStream {
    final ZipExtractTask owner;

    public ProgressFileOutputStream(ZipExtractTask owner, File file) throws FileNotFoundException {
        super(file);
        this.owner = owner;
    }

    @Override
    public void write(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        super.write(buffer, byteOffset, byteCount);
        // The counter lives on the task, so it keeps growing across all entries of the archive.
        // Only this three-argument write is counted.
        owner.progress += byteCount;
        // update progress listener
        owner.publishProgress(owner.progress);
    }
}
