/*
 * Finishes a font request after extraction. It deletes the zip, loads the extracted font file, and
 * then either reports the Typeface and broadcasts SUCCESS_ACTION or reports failure. Each path
 * ends with FontManager.cancelDownload, which detaches the listener and removes the request.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;

import com.obrora.application.ObroRaApplication;

import java.io.File;

class UnzipResultHandler implements OnExtractFinishedListener {
	final FontDownloader owner;
	UnzipResultHandler(FontDownloader o){
		owner = o;
	}
	@Override
	public void onExtractFinished() {
		owner.unzipTask = null;
		String zipName = FontDownloader.getFontDir() + "/fonts/" + owner.font.fileName + ".zip";
		File zipFile = new File(zipName);
		// The zip is removed before the font file is checked, so it is gone whatever the outcome.
		if (zipFile.exists()){
			zipFile.delete();
		}
		String fontName = FontDownloader.getFontDir() + "/fonts/" + owner.font.fileName;
		File fontFile = new File(fontName);
		if (fontFile.exists()){
			Typeface tf = null;
			try {
	            // A throw and a null Typeface both count as failure, and the extracted file is
	            // left in place.
	            tf = Typeface.createFromFile(fontFile);
	            if (tf != null){
	            	if (owner.listener != null){
	        			owner.listener.onFontLoaded(tf);
	        		}
	            	
	            	Intent intent = new Intent(FontDownloader.SUCCESS_ACTION);
	        		ObroRaApplication.appContext.sendBroadcast(intent);
	        		// The finished task leaves the map, so asking for the font again downloads it anew.
	        		FontManager.getInstance().cancelDownload(owner.font);
	            }
	            else{
	            	if (owner.listener != null){
	        			owner.listener.onFontLoadFailed();
	        		}
	            	if (owner.font != null){
	            		FontManager.getInstance().cancelDownload(owner.font);
	                }
	            }
	        } catch (Exception e) {
	        	if (owner.listener != null){
        			owner.listener.onFontLoadFailed();
        		}
            	if (owner.font != null){
            		FontManager.getInstance().cancelDownload(owner.font);
                }
	        }
		}
		else{
			// No font file after extraction means the archive held no file named exactly
			// font.fileName.
			if (owner.listener != null){
    			owner.listener.onFontLoadFailed();
    		}
        	if (owner.font != null){
        		FontManager.getInstance().cancelDownload(owner.font);
            }
		}
	}
}
