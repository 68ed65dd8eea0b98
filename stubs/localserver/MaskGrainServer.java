/*
 * Stand-in for the server of the online mask grains (download.grain-assets.example/img/GrainLists/
 * FOLDER/NAME.png): answers each with the first bundled grain image of that folder of the app's
 * assets (MaskGrains/FOLDER/PREFIX_1.png), and 404 for anything else.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class MaskGrainServer implements HttpHandler {
	static final File ASSETS = new File(System.getProperty("user.dir"), "src/main/assets/MaskGrains");

	public static void install() {
		LocalServer.route("/img/GrainLists/", new MaskGrainServer());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String[] parts = exchange.getRequestURI().getPath().split("/");
		File file = null;
		if (parts.length == 5 && parts[4].indexOf('_') > 0) {
			String prefix = parts[4].substring(0, parts[4].indexOf('_'));
			file = new File(new File(ASSETS, parts[3]), prefix + "_1.png");
		}
		if (file == null || !file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] data = Files.readAllBytes(file.toPath());
		exchange.getResponseHeaders().set("Content-Type", "image/png");
		exchange.sendResponseHeaders(200, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}
}
