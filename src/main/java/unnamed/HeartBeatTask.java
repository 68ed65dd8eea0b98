/*
 * AsyncTask that sends one heart beat off the UI thread, with platform "android" and the package
 * name as bundle id.
 */
package unnamed;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.brinedor.comlib.util.AsyncTask;

public class HeartBeatTask extends AsyncTask<String, Void, String> {
	 private Context context;
	 private HeartBeatInfo info;
	 
 public HeartBeatTask(Context context, HeartBeatInfo info){
	 this.context = context;
	 this.info = info;
 } 

 @Override
 protected String doInBackground(String... params) {
	 return sendHeartBeat(params);
 }
 
 
 /**
  * params are ignored. Any failure is only logged to Crashlytics, and the result is always null.
  */
 protected String sendHeartBeat(String... params) {
		try {	
			HeartBeatSender.send(context, null, "android", info);	
		} catch (Exception e1) {
			Crashlytics.logException(e1);
		}
		return null;
}	

}
