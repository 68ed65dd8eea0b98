package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.obrora.ablum.TAblumManager;

import org.apache.http.Header;

/**
 * A style's zip download: its progress, then the style unpacked into the album cache and added to
 * TAblumManager, or a failure when it can't be had or unpacked.
 */
public class AblumZipResponseHandler extends AsyncHttpResponseHandler {
	final AlbumInfo info;
	final DownloadCallback callback;

	public AblumZipResponseHandler(AlbumInfo info, DownloadCallback callback) {
		this.info = info;
		this.callback = callback;
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		if (totalSize > 0) {
			callback.onProgress(bytesWritten * 100 / totalSize);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] data) {
		AlbumInfo style = AblumMaterialLoader.loadAblumFromZip(data, info.networkDir);
		if (style == null) {
			callback.onFailure();
			return;
		}
		TAblumManager.instance().downloadblumStyleFinished(style);
		callback.onSuccess(style);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable error) {
		callback.onFailure();
	}
}
