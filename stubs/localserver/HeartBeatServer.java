/*
 * Stand-in for the push server's heart beat (adminPanel HeartBeat/Beat): keeps the devices that
 * beat, by push token, with the fields they sent, and answers {"status":1}.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class HeartBeatServer implements HttpHandler {
	/** Devices by push token: the fields of their last beat. */
	public static final Map<String, Map<String, String>> devices = new LinkedHashMap<String, Map<String, String>>();

	public static void install() {
		LocalServer.route("/adminPanel/index.php", new HeartBeatServer());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : body.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		boolean ok = fields.get("token") != null;
		if (ok) {
			synchronized (devices) {
				devices.put(fields.get("token"), fields);
			}
		}
		byte[] answer = ("{\"status\":" + (ok ? 1 : 0) + "}").getBytes("UTF-8");
		exchange.sendResponseHeaders(ok ? 200 : 400, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}
}
