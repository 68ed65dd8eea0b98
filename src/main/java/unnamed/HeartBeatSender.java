/*
 * Builds a form-urlencoded POST body from the heart beat fields and sends it synchronously,
 * throwing any encoding or network exception to the caller.
 */
package unnamed;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Called from HeartBeatTask on its background thread: posts the heart beat (bundle, platform, push
 * token, version, language, country) to the push server.
 */
public class HeartBeatSender {
	private static String heartBeatUrl = "http://admin.service.example/adminPanel/index.php?m=HeartBeat&a=Beat";
	 
	/**
	 * platform and info's token, language and country must be non-null, since URLEncoder.encode
	 * throws NullPointerException on null. appVersion goes through String.valueOf, so any value
	 * works.
	 */
	public static void send(Context context, String bundleId, String platform, HeartBeatInfo info) throws Exception {
		if (bundleId == null) {
			bundleId = context.getPackageName();
		}
		// Spaces encode as plus signs, e.g. language "pt BR" is sent as language=pt+BR.
		String body = "bundleId=" + URLEncoder.encode(bundleId, "UTF-8") + "&platform=" + URLEncoder.encode(platform, "UTF-8")
				+ "&token=" + URLEncoder.encode(info.token, "UTF-8") + "&appVersion=" + URLEncoder.encode(String.valueOf(info.appVersion), "UTF-8")
				+ "&language=" + URLEncoder.encode(info.language, "UTF-8") + "&country=" + URLEncoder.encode(info.country, "UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(ServerSettings.rebase(heartBeatUrl)).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try {
			OutputStream out = connection.getOutputStream();
			try {
				out.write(body.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			// Reading the status makes the request complete. The code itself is discarded, so an
			// error status does not throw.
			connection.getResponseCode();
		} finally {
			connection.disconnect();
		}
	}
	 
}
