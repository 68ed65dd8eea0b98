/*
 * Stand-in for the servers of online images (recommended apps' icons, ad pictures): serves the
 * files of the folder root under /onlineimages/<name>, and 404 for a missing one.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class OnlineImageServer implements HttpHandler {
	public static File root = new File(System.getProperty("java.io.tmpdir"), "localserver-onlineimages");

	public static void install() {
		LocalServer.route("/onlineimages/", new OnlineImageServer());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		File file = new File(root, new File(exchange.getRequestURI().getPath()).getName());
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file.toPath());
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
