/*
 * Saves a bitmap to a file with BitmapFileSaver and posts the outcome back with runOnUiThread. A
 * null file brings a failure toast; otherwise the file is scanned and ShareImageOpenRunnable gets
 * its file Uri.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.jalmetro.activity.compose.JalmeTroFragement;

import java.io.File;

public class ShareImageSaveTask implements Runnable {

	final JalmeTroFragement fragment;
	final Bitmap bitmap;
	
	public ShareImageSaveTask(JalmeTroFragement fragement, Bitmap bitmap) {
		super();
		this.fragment = fragement;
		this.bitmap = bitmap;
	}

	public void run() {
		
		// Without an activity, nothing is saved or posted.
		if(fragment.activity!=null){
			File mFileTemp = BitmapFileSaver.saveBitmap(bitmap);
			
			if (mFileTemp == null){
				fragment.activity.runOnUiThread(new ShareSaveFailToast(this));
			}
			else {
				BitmapFileSaver.scanFile(mFileTemp.getAbsolutePath(), fragment.activity.getApplicationContext());
				Uri uri = Uri.fromFile(mFileTemp);
				fragment.activity.runOnUiThread(new ShareImageOpenRunnable(this, uri));
			}
		}
	}
}
