/*
 * Stand-in for the app's remote servers (templates, materials, album styles and upload, fonts,
 * places, weather, push heart beat, the ad API): one small HTTP server on this machine, started
 * by whatever runs a job (the start command or a test). Each replacement registers the paths it
 * answers with route(); start() binds 127.0.0.1 on a free port and sets the setting
 * ServerSettings.KEY to its address, so the app's requests come here.
 */
package localserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ServerSettings;

public class LocalServer {
	private static final Map<String, HttpHandler> routes = new LinkedHashMap<String, HttpHandler>();
	private static HttpServer server;

	/** Registers the handler of every request whose path starts with pathPrefix. */
	public static synchronized void route(String pathPrefix, HttpHandler handler) {
		routes.put(pathPrefix, handler);
		if (server != null) {
			server.createContext(pathPrefix, handler);
		}
	}

	/** Starts the server once; returns its base address, e.g. http://127.0.0.1:41234 */
	public static synchronized String start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			for (Map.Entry<String, HttpHandler> e : routes.entrySet()) {
				server.createContext(e.getKey(), e.getValue());
			}
			server.start();
		}
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty(ServerSettings.KEY, base);
		return base;
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
		System.clearProperty(ServerSettings.KEY);
	}
}
