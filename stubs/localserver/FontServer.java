/*
 * Stand-in for the app's font server (files.example/fonts/NAME.zip.asp): answers each request with
 * a zip holding one entry, NAME, whose bytes are a font of this machine (the copy that the app
 * bundles as Altitude.otf), so FontDownloader's download, unzip and load all run for real.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FontServer implements HttpHandler {
	static final File FONT = new File(System.getProperty("user.dir"), "src/main/assets/Altitude.otf");
	static final String SUFFIX = ".zip.asp";

	public static void install() {
		LocalServer.route("/fonts/", new FontServer());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (!name.endsWith(SUFFIX) || !FONT.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry(name.substring(0, name.length() - SUFFIX.length())));
		zip.write(Files.readAllBytes(FONT.toPath()));
		zip.closeEntry();
		zip.close();
		exchange.getResponseHeaders().set("Content-Type", "application/zip");
		exchange.sendResponseHeaders(200, bytes.size());
		OutputStream out = exchange.getResponseBody();
		out.write(bytes.toByteArray());
		out.close();
	}
}
