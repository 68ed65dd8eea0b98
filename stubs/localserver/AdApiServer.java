/*
 * Stand-in for the ad API server: answers a request for the ads of an app
 * (GET /<package>/android/<transId>) with status 1 and one ad for that app, built from what the
 * request names, in the form FotoAPIAdServer parses.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdApiServer implements HttpHandler {
	public static final String APP_PACKAGE = "photo.collage.photo.grid.photo.editor.fotoable.instamag";

	public static void install() {
		LocalServer.route("/" + APP_PACKAGE + "/android/", new AdApiServer());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String[] parts = exchange.getRequestURI().getPath().split("/");
		String pkg = parts[1];
		String transId = parts.length > 3 ? parts[3] : "";
		byte[] body;
		try {
			JSONObject ad = new JSONObject();
			ad.put("source", "local");
			ad.put("adid", transId);
			ad.put("posId", "");
			ad.put("title", "Ad for " + pkg);
			ad.put("desc", "Served by the local ad API");
			ad.put("url", "market://details?id=" + pkg);
			ad.put("isApk", 1);
			ad.put("Appid", pkg);
			ad.put("width", 300);
			ad.put("height", 200);
			ad.put("showPostUrls", new JSONArray());
			ad.put("clickPostUrls", new JSONArray());
			JSONObject answer = new JSONObject();
			answer.put("status", 1);
			answer.put("data", new JSONArray().put(ad));
			body = answer.toString().getBytes("UTF-8");
		} catch (Exception e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
