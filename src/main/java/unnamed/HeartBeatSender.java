package unnamed;

import android.content.Context;

/**
 * Called from HeartBeatTask on its background thread.
 */
public class HeartBeatSender {
	private static String heartBeatUrl = "http://admin.service.example/adminPanel/index.php?m=HeartBeat&a=Beat";
	 
	public static void send(Context context, String bundleId, String platform, HeartBeatInfo info){
	}
	 
}
