/*
 * Stand-in for the album server: lists the album styles found under stubs/localserver/albums
 * (one folder a style, with its conf.json), serves each style as a zip made from its folder, and
 * takes an album's upload, keeping the zip and answering the links of its page.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AlbumServer {
	/** Where the styles' folders are; the system property album.files may name another. */
	static File root() {
		return new File(System.getProperty("album.files", "stubs/localserver/albums"));
	}

	static File uploads;

	public static void install() {
		LocalServer.route("/home/albumMaterial/", AlbumServer::list);
		LocalServer.route("/albumzip/", AlbumServer::zip);
		LocalServer.route("/albumfile/", AlbumServer::file);
		LocalServer.route("/home/album/v1/", AlbumServer::upload);
		LocalServer.route("/album/", AlbumServer::page);
	}

	static String base(HttpExchange ex) {
		return "http://" + ex.getRequestHeaders().getFirst("Host");
	}

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The style list: {"status":1,"data":[...],"data_cn":[...]}, one entry a style folder. */
	static void list(HttpExchange ex) throws IOException {
		JSONArray data = new JSONArray();
		File[] dirs = root().listFiles(File::isDirectory);
		try {
			for (int i = 0; dirs != null && i < dirs.length; i++) {
				JSONObject conf = new JSONObject(new String(Files.readAllBytes(new File(dirs[i], "conf.json").toPath()), "UTF-8"));
				String name = dirs[i].getName();
				data.put(new JSONObject().put("ablumid", conf.getInt("ablumId")).put("ablumName", conf.optString("ablumName"))
						.put("ablumNameCN", conf.optString("ablumNameCN")).put("folderName", name)
						.put("zipUrl", base(ex) + "/albumzip/" + name + ".zip")
						.put("icon", base(ex) + "/albumfile/" + name + "/" + conf.optString("ablumIcon")));
			}
			JSONObject answer = new JSONObject().put("status", 1).put("data", data).put("data_cn", data);
			send(ex, 200, "application/json", answer.toString().getBytes("UTF-8"));
		} catch (Exception e) {
			send(ex, 500, "text/plain", e.toString().getBytes("UTF-8"));
		}
	}

	static File named(HttpExchange ex, String prefix, String suffix) {
		String name = ex.getRequestURI().getPath().substring(prefix.length());
		if (name.contains("..") || !name.endsWith(suffix)) {
			return null;
		}
		File f = new File(root(), name.substring(0, name.length() - suffix.length()));
		return f.exists() ? f : null;
	}

	/** A style's folder as a zip, its files at the zip's root. */
	static void zip(HttpExchange ex) throws IOException {
		File dir = named(ex, "/albumzip/", ".zip");
		if (dir == null || !dir.isDirectory()) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		add(zip, dir, "");
		zip.close();
		send(ex, 200, "application/zip", bytes.toByteArray());
	}

	static void add(ZipOutputStream zip, File dir, String path) throws IOException {
		for (File f : dir.listFiles()) {
			if (f.isDirectory()) {
				add(zip, f, path + f.getName() + "/");
			} else {
				zip.putNextEntry(new ZipEntry(path + f.getName()));
				zip.write(Files.readAllBytes(f.toPath()));
				zip.closeEntry();
			}
		}
	}

	static void file(HttpExchange ex) throws IOException {
		File f = named(ex, "/albumfile/", "");
		if (f == null || !f.isFile()) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		send(ex, 200, f.getName().endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(f.toPath()));
	}

	/**
	 * An album's upload, a multipart form with its zip in "pics": kept, and answered with the links
	 * of its page; a form without a zip in "pics" is refused with status 0.
	 */
	static void upload(HttpExchange ex) throws IOException {
		InputStream in = ex.getRequestBody();
		byte[] body = in.readAllBytes();
		String text = new String(body, "ISO-8859-1");
		int part = text.indexOf("name=\"pics\"");
		int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
		int zipStart = start < 0 ? -1 : text.indexOf("PK", start);
		try {
			if (zipStart < 0) {
				send(ex, 200, "application/json", new JSONObject().put("status", 0).put("info", "no pics").toString().getBytes("UTF-8"));
				return;
			}
			if (uploads == null) {
				uploads = Files.createTempDirectory("album-uploads").toFile();
			}
			String id = String.valueOf(uploads.list().length + 1);
			Files.write(new File(uploads, id + ".zip").toPath(), java.util.Arrays.copyOfRange(body, zipStart, Math.max(zipStart, text.lastIndexOf("\r\n--"))));
			JSONObject data = new JSONObject().put("url", base(ex) + "/album/" + id).put("url_cn", base(ex) + "/album/" + id + "?lang=cn");
			send(ex, 200, "application/json", new JSONObject().put("status", 1).put("data", data).toString().getBytes("UTF-8"));
		} catch (org.json.JSONException e) {
			throw new IOException(e);
		}
	}

	/** An uploaded album's page: the names of the files in its zip. */
	static void page(HttpExchange ex) throws IOException {
		String id = ex.getRequestURI().getPath().substring("/album/".length());
		File zip = uploads == null || id.contains("/") || id.contains("..") ? null : new File(uploads, id + ".zip");
		if (zip == null || !zip.exists()) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		StringBuilder html = new StringBuilder("<html><body><h1>MusicBook</h1><ul>");
		java.util.zip.ZipInputStream entries = new java.util.zip.ZipInputStream(new java.io.FileInputStream(zip));
		for (ZipEntry e = entries.getNextEntry(); e != null; e = entries.getNextEntry()) {
			html.append("<li>").append(e.getName()).append("</li>");
		}
		entries.close();
		send(ex, 200, "text/html", html.append("</ul></body></html>").toString().getBytes("UTF-8"));
	}
}
