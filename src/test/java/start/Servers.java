package start;

import localserver.LocalServer;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Starts the local replacement servers of stubs/localserver for a run: each class there with a
 * static install() registers its paths, then LocalServer starts and points the app at itself.
 */
public class Servers {

	public static String start() throws Exception {
		File dir = new File(LocalServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		String[] names = new File(dir, "localserver").list();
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
		return LocalServer.start();
	}

	public static void stop() {
		LocalServer.stop();
	}
}
