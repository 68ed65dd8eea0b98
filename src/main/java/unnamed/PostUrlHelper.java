package unnamed;

import java.util.List;

/**
 * Reports a recommended entry's show or click to its tracking addresses, in the background.
 */
public class PostUrlHelper {
	public static void post(List<String> urls, String tag) {
		if (urls != null && urls.size() > 0) {
			AdUrlReporter.postUrls(urls, tag, true, null);
		}
	}
}
