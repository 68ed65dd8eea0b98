package unnamed;

import android.content.Context;

import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.loopj.android.http.AsyncHttpClient;

/**
 * Downloads online templates: fetches the template's zip, unpacks it into its folder behind a
 * progress dialog and records it in the compose manager (TemplateDownloadHandler).
 */
public class ResourceLoader {
	private static ResourceLoader instance;
	private AsyncHttpClient client;

	public static synchronized ResourceLoader getInstance() {
		if (instance == null) {
			instance = new ResourceLoader();
		}
		return instance;
	}

	public void download(Context context, TPhotoComposeInfo info, OnExtractFinishedListener listener) {
		if (client == null) {
			client = new AsyncHttpClient();
			client.setTimeout(20 * 1000);
		}
		client.get(context, ServerSettings.rebase(info.zipUrl), new TemplateDownloadHandler(context, info, listener));
	}

	/** Stops the running downloads when the library screen goes. */
	public void release() {
		if (client != null) {
			client.cancelAllRequests(true);
			client = null;
		}
	}
}
