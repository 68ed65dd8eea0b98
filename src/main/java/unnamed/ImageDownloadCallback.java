package unnamed;

import com.valberex.lib.model.TMaskGrainManager;

/** Hands a downloaded mask grain image to the manager, or reports the failure to its listener. */
public class ImageDownloadCallback implements AsyncImageDownloaderCallback {
	final TMaskGrainManager manager;

	public ImageDownloadCallback(TMaskGrainManager manager) {
		this.manager = manager;
	}

	@Override
	public void onError(Exception error) {
		if (manager.maskGrainManagerDelegate != null) {
			manager.maskGrainManagerDelegate.MaskGrainImageDownloadFail(manager.downloadModel);
		}
	}

	@Override
	public void onSuccess(String url, byte[] data) {
		manager.onImageRequestSuccess(url, data);
	}
}
