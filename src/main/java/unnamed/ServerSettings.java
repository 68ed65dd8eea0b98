package unnamed;

/**
 * The setting that points the app's servers elsewhere: when the system property
 * {@value #KEY} holds a base address (scheme, host and port), every server address that the
 * code gives is asked at that base instead, with its path and query kept.
 */
public class ServerSettings {
	public static final String KEY = "server.base";

	public static String rebase(String url) {
		String base = System.getProperty(KEY);
		if (base == null || base.length() == 0 || url == null) {
			return url;
		}
		int scheme = url.indexOf("://");
		if (scheme < 0) {
			return url;
		}
		int path = url.indexOf('/', scheme + 3);
		int query = url.indexOf('?', scheme + 3);
		if (query >= 0 && (path < 0 || query < path)) {
			path = query;
		}
		return path < 0 ? base : base + url.substring(path);
	}
}
