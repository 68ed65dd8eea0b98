/*
 * Runs an HTTP download on the AsyncTask's worker thread. doInBackground streams the response into
 * a DownloadFileStream, published sizes reach the dialog on the UI thread, and both onPostExecute
 * and onCancelled go through finish, which dismisses the dialog and reports the result. The
 * listener has to be set before the task ends to hear that result.
 */
package unnamed;

import android.content.Context;

import com.brinedor.comlib.util.AsyncTask;
import com.obrora.activity.AysDownloadFile.MyProgressDialog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file (a font zip) into a folder in the background, optionally behind a progress
 * dialog, and tells its listener 1 (done), 0 (cancelled) or -1 (failed).
 */
public class FileDownloadTask extends AsyncTask<Void, Integer, Integer> {
	private final String url;
	private final File file;
	private final MyProgressDialog progressDialog;
	private DownloadListener listener;
	public boolean showProgress;
	int downloadedBytes = 0;

	public FileDownloadTask(String url, String dir, String fileName, Context context, boolean showProgress) {
		this.url = url;
		new File(dir).mkdirs();
		this.file = new File(dir, fileName);
		this.showProgress = showProgress;
		// The dialog is only made when there is a context and showProgress is true; the later
		// showProgress checks can still hide it if the field is changed afterwards.
		progressDialog = (context != null && showProgress) ? new MyProgressDialog(context) : null;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		if (progressDialog != null && showProgress) {
			progressDialog.setOnCancelListener(new DownloadCancelListener(this));
			progressDialog.show();
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			// The address is passed through ServerSettings.rebase first, and connecting and
			// reading each wait at most 10 seconds.
			HttpURLConnection connection = (HttpURLConnection) new URL(ServerSettings.rebase(url)).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return -1;
			}
			// Sending two values marks the total size, which is the content length or -1 when the
			// server gives none; onProgressUpdate tells a total from a current size by the count
			// of values.
			publishProgress(0, connection.getContentLength());
			InputStream in = connection.getInputStream();
			DownloadFileStream out = new DownloadFileStream(this, file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				// Checked once per read of up to 8 KB, so a cancel stops the copy at the next
				// chunk; the bytes written so far stay in the file and the result is 0.
				if (isCancelled()) {
					break;
				}
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			return isCancelled() ? 0 : 1;
		} catch (Exception e) {
			// Any error, such as a bad address, a timeout or a failed write, reports -1.
			return -1;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (progressDialog != null && showProgress) {
			if (values.length > 1) {
				progressDialog.setTotalSize(values[1]);
			} else {
				progressDialog.setCurrentSize(values[0]);
			}
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		finish(result);
	}

	@Override
	protected void onCancelled() {
		finish(0);
	}

	private void finish(int result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (listener != null) {
			listener.onDownloadComplete(result);
		}
	}
}
