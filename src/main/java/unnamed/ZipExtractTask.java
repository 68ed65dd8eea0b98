/*
 * Runs zip extraction on the library's AsyncTask. onPreExecute shows the spinner, doInBackground
 * extracts, and onPostExecute dismisses the spinner and notifies the listener. The total
 * uncompressed size is published once as a two-value update. ProgressFileOutputStream then
 * publishes the running byte count, held in the package-private progress field, as one-value
 * updates. onProgressUpdate tells the two apart by array length.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.brinedor.comlib.util.AsyncTask;
import com.obrora.activity.AysDownloadFile.MyProgressDialog;
import com.obrora.activity.AysDownloadFile.MyProgressStyle;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Unpacks a zip archive into a directory in the background, optionally behind a spinner dialog.
 * The result is the number of bytes written, or -1 when the archive could not be read whole.
 */
public class ZipExtractTask extends AsyncTask<Void, Integer, Long> {

    private final File zipFile;
    private final File destDir;
    private final MyProgressDialog progressDialog;
    private final String tag = "ZipExtractorTask";
    private final Context context;
    int progress = 0;
    /**
     * Must be set through setListener before execute. onExtractionDone calls it without a null
     * check whenever the task was not cancelled.
     */
    OnExtractFinishedListener listener;
    private boolean overwrite;
    /**
     * Checked again when the dialog is shown, updated and dismissed, so clearing it after
     * construction also stops the dialog from appearing or changing.
     */
    public boolean showProgress;

    public ZipExtractTask(String in, String out, Context ctx, boolean overwrite, boolean showProgress) {
        this.zipFile = new File(in);
        this.destDir = new File(out);

        this.showProgress = showProgress;
        // The destination is created on the constructing thread. A failure here is only logged.
        if (!destDir.exists() && !destDir.mkdirs()) {
            Log.e(tag, "Failed to make directories:" + destDir.getAbsolutePath());
        }
        if (ctx != null && this.showProgress) {
            progressDialog = new MyProgressDialog(ctx);
        } else {
            progressDialog = null;
        }
        context = ctx;
        this.overwrite = overwrite;
    }

    @Override
    protected Long doInBackground(Void... params) {
        return extractAll();
    }

    @Override
    protected void onPostExecute(Long size) {
        onExtractionDone(size);
    }

    protected void onExtractionDone(Long size) {
        // Checks isShowing so that a dialog that was never shown, or is already dismissed, is left
        // alone.
        if (progressDialog != null && progressDialog.isShowing() && showProgress) {
            progressDialog.dismiss();
        }
        // A cancelled task reports neither outcome. Otherwise the -1 from extractAll means
        // failure.
        if (!isCancelled()) {
            if (size < 0) {
                listener.onExtractFailed();
            } else {
                listener.onExtractFinished();
            }
        }
    }

    @Override
    protected void onPreExecute() {

        if (progressDialog != null && showProgress) {
            progressDialog.setStyle(MyProgressStyle.STYLE_MYSPINNER);
            progressDialog.setOnCancelListener(new DialogCancelListener(this));
            progressDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

        if (progressDialog != null && showProgress) {
            // Two values come only from publishProgress(0, total) in extractAll. Single values are
            // byte counts from ProgressFileOutputStream.
            if (values.length > 1) {
                int max = values[1];
                progressDialog.setTotalSize(max);
            } else {
                progressDialog.setCurrentSize(values[0]);
            }
        }
    }

    /**
     * Extracts all file entries of the archive into the destination directory.
     *
     * @return The number of bytes written, or -1 on a read or write error.
     */
    private long extractAll() {
        long extractedSize = 0L;
        Enumeration<? extends ZipEntry> entries;
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);

            // first get uncompressed size of all entries to determine the progress
            long uncompressedSize = totalUncompressedSize(zip);
            // update progress listener (published to onProgressUpdate)
            publishProgress(0, (int) uncompressedSize);

            for (entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                // Do not extract directories
                if (!entry.isDirectory()) {
                    // entry.getName() comes from the archive and may contain "..", which is why
                    // the resolved file is checked before anything is written.
                    File file = new File(destDir, entry.getName());
                    if (!isInsideDestDir(file)) {
                        Log.e(tag, "skip entry outside destination:" + entry.getName());
                        // An entry that escapes the destination is skipped; it does not fail the
                        // whole extraction.
                        continue;
                    }
                    if (!file.getParentFile().exists()) {
                        Log.e(tag, "make=" + file.getParentFile().getAbsolutePath());
                        // Parents are created file by file because directory entries are never
                        // extracted and may be absent from the archive.
                        file.getParentFile().mkdirs();
                    }
                    if (file.exists() && context != null && !overwrite) {
                    }
                    ProgressFileOutputStream fos = new ProgressFileOutputStream(this, file);
                    InputStream is;
                    try {
                        is = zip.getInputStream(entry);
                    } catch (IOException e) {
                        // Closes the output that is already open before rethrowing, so this
                        // failure path leaves no file handle open.
                        fos.close();
                        throw e;
                    }
                    int copied = copyStream(is, fos);
                    // copyStream already closed fos through its buffered wrapper, so this second
                    // close has no effect.
                    fos.close();
                    // copyStream swallows read and write errors and returns a partial count, so
                    // this length check is what turns a short copy into a failure. For example, an
                    // entry of size 5000 whose copy stopped at 4096 bytes is deleted, and the
                    // whole result becomes -1. Entries of unknown size skip the check. Files
                    // extracted before the failure stay on disk.
                    if (entry.getSize() >= 0 && file.length() != entry.getSize()) {
                        file.delete();
                        throw new IOException("incomplete entry:" + entry.getName());
                    }
                    extractedSize += copied;
                }
            }
        } catch (ZipException e) {
            e.printStackTrace();
            extractedSize = -1L;
        } catch (IOException e) {
            e.printStackTrace();
            extractedSize = -1L;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return extractedSize;

    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The trailing
     * separator keeps a sibling such as out2 from passing as inside out. For example, with destDir
     * /data/out, entry ../x resolves to /data/x and is rejected. An IOException from
     * canonicalization fails the extraction.
     */
    private boolean isInsideDestDir(File file) throws IOException {
        String base = new File(destDir, "").getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    private long totalUncompressedSize(ZipFile zip) {
        long size = 0;
        Enumeration<? extends ZipEntry> entries = zip.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            // Entries of unknown size (-1) add nothing, so the published total can be lower than
            // the bytes actually written.
            if (entry.getSize() >= 0)
                size += entry.getSize();
        }
        return size;
    }

    /**
     * Returns the bytes copied before the end of input or the first IOException. That error is
     * only printed. Both wrappers are closed either way, which also closes is and os.
     */
    private int copyStream(InputStream is, OutputStream os) {
        final int BUFFER_SIZE = 8192;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream bis = new BufferedInputStream(is, BUFFER_SIZE);
        BufferedOutputStream bos = new BufferedOutputStream(os, BUFFER_SIZE);
        int count = 0;
        int n;
        try {
            while ((n = bis.read(buffer, 0, BUFFER_SIZE)) != -1) {
                bos.write(buffer, 0, n);
                count += n;
            }
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public void setListener(OnExtractFinishedListener listener) {
        this.listener = listener;
    }
}
