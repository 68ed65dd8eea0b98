/*
 * Stand-in for the template server of the magazine library: answers the library list with the
 * templates found under stubs/localserver/magazine (one folder a template, with its conf.json,
 * grouped by its "group"), and serves each template as a zip made from its folder and its icon.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Its three handlers share the template folders under root(). The list builds each template's zip
 * and icon links from the request's Host header, so those links point back at this same server.
 */
public class MagazineServer {
	/** Where the templates' folders are; the system property magazine.files may name another. */
	static File root() {
		return new File(System.getProperty("magazine.files", "stubs/localserver/magazine"));
	}

	public static void install() {
		// Each route is a path prefix, so a request to any path that starts with one of these goes
		// to its handler.
		LocalServer.route("/home/magazine/library", MagazineServer::list);
		LocalServer.route("/home/magazine/zip/", MagazineServer::zip);
		LocalServer.route("/home/magazine/icon/", MagazineServer::icon);
	}

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		// The HTTP server reads a length of -1 as "no body", so an empty answer such as a 404 goes
		// out without one. Writing the empty array afterwards adds nothing.
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/**
	 * Throws if the folder has no conf.json or the file is not a JSON object. list turns that into
	 * a 500, and icon turns it into a 404.
	 */
	static JSONObject conf(File dir) throws Exception {
		return new JSONObject(new String(Files.readAllBytes(new File(dir, "conf.json").toPath()), "UTF-8"));
	}

	/** {"data":{"magazineData":[{"id","title","pinned","infos":[template...]}],"mangaData":[]}} */
	static void list(HttpExchange ex) throws IOException {
		String base = "http://" + ex.getRequestHeaders().getFirst("Host");
		Map<String, JSONObject> groups = new LinkedHashMap<String, JSONObject>();
		// If the root folder is missing, dirs is null and the sort throws. The catch below then
		// answers 500.
		File[] dirs = root().listFiles(File::isDirectory);
		try {
			// Sorting by path fixes the order, so group ids and each group's template order stay
			// the same from one request to the next.
			java.util.Arrays.sort(dirs);
			for (File dir : dirs) {
				JSONObject info = conf(dir);
				String title = info.getString("group");
				JSONObject group = groups.get(title);
				if (group == null) {
					// A group's id is its 1-based order of first appearance, and its "pinned"
					// comes from the first template found in it. With folders a (group X), b (Y)
					// and c (X), X gets id 1 and holds a and c, while Y gets id 2.
					group = new JSONObject().put("id", groups.size() + 1).put("title", title)
							.put("pinned", info.optBoolean("pinned")).put("infos", new JSONArray());
					groups.put(title, group);
				}
				// The template entry is its conf.json object itself, so every key in that file,
				// "group" included, is passed on, with the two links added.
				info.put("iconUrl", base + "/home/magazine/icon/" + dir.getName());
				info.put("zipUrl", base + "/home/magazine/zip/" + dir.getName());
				group.getJSONArray("infos").put(info);
			}
			// The groups go out in the order they were first met, and mangaData is always empty.
			JSONObject data = new JSONObject().put("magazineData", new JSONArray(groups.values()))
					.put("mangaData", new JSONArray());
			send(ex, 200, "application/json", new JSONObject().put("data", data).toString().getBytes("UTF-8"));
		} catch (Exception e) {
			send(ex, 500, "text/plain", e.toString().getBytes("UTF-8"));
		}
	}

	static File named(HttpExchange ex, String prefix) {
		String name = ex.getRequestURI().getPath().substring(prefix.length());
		File dir = new File(root(), name);
		// Only the one path segment after the prefix is taken. A name with a slash or ".." gives
		// null, and so does anything that is not a folder.
		return name.contains("/") || name.contains("..") || !dir.isDirectory() ? null : dir;
	}

	/** A template's folder as a zip, its files at the zip's root. */
	static void zip(HttpExchange ex) throws IOException {
		File dir = named(ex, "/home/magazine/zip/");
		if (dir == null) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		// Only the files directly in the folder are zipped. Subfolders are left out.
		for (File f : dir.listFiles(File::isFile)) {
			zip.putNextEntry(new ZipEntry(f.getName()));
			zip.write(Files.readAllBytes(f.toPath()));
			zip.closeEntry();
		}
		zip.close();
		send(ex, 200, "application/zip", bytes.toByteArray());
	}

	static void icon(HttpExchange ex) throws IOException {
		File dir = named(ex, "/home/magazine/icon/");
		File icon = null;
		try {
			// The icon's file name is read from conf.json's "icon" key. A missing key or an
			// unreadable conf is swallowed here and ends as a 404 below.
			icon = dir == null ? null : new File(dir, conf(dir).getString("icon"));
		} catch (Exception e) {
		}
		if (icon == null || !icon.exists()) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		// Always labelled image/png, whatever the icon file really holds.
		send(ex, 200, "image/png", Files.readAllBytes(icon.toPath()));
	}
}
