package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;

/**
 * Downloads an address's body on a thread of its own and tells the handler on the main thread.
 * One ByteDownloader makes one download.
 */
public class ByteDownloader implements Runnable {
	private final Handler main = new Handler(Looper.getMainLooper());
	private String url;
	private ByteDownloadListener handler;
	private boolean done;
	private int status;
	private byte[] bytes;
	private String error;

	public void download(Context context, String url, ByteDownloadListener handler) {
		this.url = url;
		this.handler = handler;
		handler.onStart();
		new Thread(this).start();
	}

	@Override
	public void run() {
		if (!done) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try {
				status = HttpRequestUtil.get(url, body);
				bytes = body.toByteArray();
			} catch (Exception e) {
				error = e.toString();
			}
			done = true;
			main.post(this);
			return;
		}
		if (bytes != null && status == 200) {
			handler.onProgress(bytes.length, bytes.length);
			handler.onSuccess(status, bytes);
		} else {
			handler.onFailure(status, error);
		}
	}
}
