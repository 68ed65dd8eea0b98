package unnamed;

import com.loopj.android.http.AsyncHttpClient;

/**
 * Downloads a style's zip (its zipUrl, kept in name), unpacks it into the album cache under the
 * style's folder name and adds the style to TAblumManager.
 */
public class AblumDownloader {
	private static AblumDownloader instance;
	private final AsyncHttpClient client = new AsyncHttpClient();

	public static synchronized AblumDownloader getInstance() {
		if (instance == null) {
			instance = new AblumDownloader();
		}
		return instance;
	}

	public void download(AlbumInfo info, DownloadCallback callback) {
		client.get(ServerSettings.rebase(info.name), new AblumZipResponseHandler(info, callback));
	}
}
