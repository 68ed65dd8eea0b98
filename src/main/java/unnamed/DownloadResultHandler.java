/*
 * Handles the download task's result code: -1 (failure) and 0 (cancel) delete the partial zip and
 * drop the request, and 1 extracts the zip into the fonts folder.
 */
package unnamed;

import java.io.File;

class DownloadResultHandler implements DownloadListener {
	final FontDownloader owner;
	DownloadResultHandler(FontDownloader o){
		owner = o;
	}
	@Override
	public void onDownloadComplete(int result) {
		// Cleared first, so the cancel sent through FontManager does not reach the finished
		// download task.
		owner.downloadTask = null;
		String zipName = FontDownloader.getFontDir() + "/fonts/" + owner.font.fileName + ".zip";
		File fontFile = new File(zipName);
		switch(result){
		case -1://failed
			if (fontFile.exists()){
				fontFile.delete();
			}
			if (owner.listener != null){
				owner.listener.onFontLoadFailed();
			}
			if (owner.font != null){
				FontManager.getInstance().cancelDownload(owner.font);
			}
			break;
		// Unlike failure, a cancel does not notify the listener.
		case 0://canceled
			if (fontFile.exists()){
				fontFile.delete();
			}
			if (owner.font != null){
				FontManager.getInstance().cancelDownload(owner.font);
			}
			break;
		case 1://downloaded, unzip it
			if (fontFile.exists()){
				owner.unzipTask = new ZipExtractTask(zipName, FontDownloader.getFontDir() + "/fonts/", owner.context, true, owner.overwrite);
				owner.unzipTask.setListener(owner.unzipCallback);
				owner.unzipTask.execute();
			}
			break;
		default:
			break;
		}
	}
}
