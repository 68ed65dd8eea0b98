/*
 * Posted to the UI thread after ShareImageSaveTask finishes saving. It closes the progress dialog
 * and recycles the saved bitmap. When a file Uri is given, it logs the compose event with
 * FlurryAgent and opens PhotoShareActivity with the Uri string as an extra.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.jalmetro.activity.compose.JalmeTroFragement;
import com.obrora.activity.PhotoShareActivity;

class ShareImageOpenRunnable implements Runnable {

	final ShareImageSaveTask task;
	final Uri uri;
	
	ShareImageOpenRunnable(ShareImageSaveTask task, Uri uri) {
		this.task = task;
		this.uri = uri;
	}

	public void run() {
		// Nothing happens if the fragment's activity is gone.
		if(task.fragment.activity!=null){
			task.fragment.activity.dismissProgressDialog();
			Log.v(JalmeTroFragement.getLogTag(task.fragment), JalmeTroFragement.getLogTag(task.fragment) + "write ResultImage end");
			
			if(task.bitmap!=null && !task.bitmap.isRecycled())task.bitmap.recycle();
			if (uri != null) {
				
				FlurryAgent.logEvent(AppManager.getInstance().composeInfo);
				
				Intent intent1;
			intent1 = new Intent(task.fragment.activity, PhotoShareActivity.class);
		    intent1.putExtra("PhotoShareActivity_ToShareImageUri", uri.toString());
		    task.fragment.startActivity(intent1);
			}
		}
	}
}
