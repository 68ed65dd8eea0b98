package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain HTTP GETs on the calling thread (call it off the main thread). Server addresses are
 * passed through ServerSettings.rebase.
 */
public class HttpRequestUtil {
	/** Reads url's body into body; returns the HTTP status. */
	public static int get(String url, ByteArrayOutputStream body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(ServerSettings.rebase(url)).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			int status = connection.getResponseCode();
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			if (in != null) {
				byte[] buffer = new byte[4096];
				int count;
				while ((count = in.read(buffer)) != -1) {
					body.write(buffer, 0, count);
				}
				in.close();
			}
			return status;
		} finally {
			connection.disconnect();
		}
	}

	/** Asks url for a JSON object; the listener hears the status and the object, or the failure. */
	public void request(Context context, String url, ResponseListener listener) {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		int status = 0;
		try {
			status = get(url, body);
			listener.onSuccess(status, new JSONObject(body.toString("UTF-8")));
		} catch (IOException e) {
			listener.onFailure(status, e.toString());
		} catch (JSONException e) {
			listener.onFailure(status, e.toString());
		}
	}
}
