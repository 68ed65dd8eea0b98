package start;

import localserver.LocalServer;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;

/**
 * Starts the local replacement servers of stubs/localserver for a run: each class there with a
 * static install() registers its paths, then LocalServer starts and points the app at itself.
 */
public class Servers {

	public static String start() throws Exception {
		Enumeration<URL> dirs = Servers.class.getClassLoader().getResources("localserver");
		while (dirs.hasMoreElements()) {
			URL dir = dirs.nextElement();
			if ("file".equals(dir.getProtocol())) {
				install(new File(dir.toURI()).list());
			}
		}
		return LocalServer.start();
	}

	private static void install(String[] names) throws Exception {
		for (String name : names) {
			if (name.endsWith(".class") && !name.contains("$")) {
				Class<?> cls = Class.forName("localserver." + name.substring(0, name.length() - 6));
				for (Method m : cls.getMethods()) {
					if (m.getName().equals("install") && m.getParameterCount() == 0) {
						m.invoke(null);
					}
				}
			}
		}
	}

	public static void stop() {
		LocalServer.stop();
	}
}
