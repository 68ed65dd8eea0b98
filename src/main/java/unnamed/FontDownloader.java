/*
 * Runs one font's download and unzip. startDownload fetches the zip into the fonts folder,
 * DownloadResultHandler takes the result code and starts a ZipExtractTask, and UnzipResultHandler
 * loads the extracted font and reports it. Both handlers read and clear this object's
 * package-private fields. startDownload hands context to the download task, so setContext comes
 * first.
 */
package unnamed;

import android.content.Context;

public class FontDownloader {
	FontInfo font;
	FileDownloadTask downloadTask;
	ZipExtractTask unzipTask;
	boolean overwrite = true;
	public static String SUCCESS_ACTION = "FONT_DOWNLOAD_SUCCESS";//广播
	FontLoadListener listener;
	Context context;
	
	private DownloadListener downloadCallback = new DownloadResultHandler(this);
	
	OnExtractFinishedListener unzipCallback = new UnzipResultHandler(this);
	
	public void setListener(FontLoadListener l){
		listener = l;
	}
	
	public void setContext(Context c){
		context = c;
	}
	
	public static String getFontDir() {
		return FontManager.getInstance().getOnlineFontDir();
	}
	
	/**
	 * Passes the flag on as showProgress to whichever download or unzip task is still live.
	 */
	public void setOverwrite(boolean b){
		if (downloadTask != null){
			downloadTask.showProgress = b;
		}
		if (unzipTask != null){
			unzipTask.showProgress = b;
		}
	}
	
	public void cancel(){
		if (downloadTask != null){
			downloadTask.cancel(true);
		}
		if (unzipTask != null){
			unzipTask.cancel(true);
		}
	}
	
	public void startDownload(FontInfo font, boolean showProgress){
		this.font = font;
		overwrite = showProgress;
		
		// With no URL, the listener is told of failure at once and no task starts.
		if (font.url != null && font.url.length() > 0){
			downloadTask = new FileDownloadTask(font.url, getFontDir() + "/fonts/", font.fileName + ".zip", context, showProgress);
			downloadTask.setListener(downloadCallback);
			downloadTask.execute();
		}
		else{
			if (listener != null){
				listener.onFontLoadFailed();
			}
			if (this.font != null){
				FontManager.getInstance().cancelDownload(this.font);
			}
		}
	}
}
